/*
 * Maps layout resource names to the int IDs the Android resource system uses for them, for any
 * call that takes a layout ID, such as Activity.setContentView or LayoutInflater.inflate. The
 * class holds only constants, with no state, no methods and no required call order.
 */
package com.ralbenex.batterymanager;

/**
 * Each field is a constant variable under Java rules, so its value is bound into any class that
 * reads it when that class is built; changing a number here without rebuilding those classes
 * leaves them holding the old value.
 */
public final class R$layout {
    /**
     * Within this table IDs rise with the alphabetical order of the names, for example
     * activity_about_us 2131492893 then activity_add_pet 2131492894. An ID only has meaning inside
     * this app's resource table, so code should refer to it by name and never by a literal number.
     */
    public static final int activity_about_us = 2131492893;
    public static final int activity_add_pet = 2131492894;
    public static final int activity_all_diary_list = 2131492895;
    public static final int activity_camera = 2131492896;
    public static final int activity_character = 2131492897;
    public static final int activity_contact_us = 2131492898;
    /**
     * activity_contact_us and activity_contact_us_new are separate layouts with distinct IDs,
     * 2131492898 and 2131492899, so editing or inflating one has no effect on the other.
     */
    public static final int activity_contact_us_new = 2131492899;
    public static final int activity_diary_detail = 2131492900;
    public static final int activity_forget_password = 2131492901;
    /**
     * The sequence skips 2131492902 between activity_forget_password at 2131492901 and this entry,
     * so code must not assume the values are dense or derive one ID by adding an offset to
     * another.
     */
    public static final int activity_init_ad2 = 2131492903;
    public static final int activity_launch = 2131492904;
    public static final int activity_main = 2131492905;
    public static final int activity_my_pet = 2131492906;
    public static final int activity_my_pet_new = 2131492907;
    public static final int activity_name = 2131492908;
    public static final int activity_name_new = 2131492909;
    public static final int activity_phone_login = 2131492910;
    public static final int activity_register = 2131492911;
    public static final int activity_reset_password = 2131492912;
    public static final int activity_select_picture = 2131492913;
    public static final int activity_setting = 2131492914;
    public static final int activity_show_animal = 2131492915;
    public static final int activity_subscribe = 2131492916;
    public static final int activity_triple_screen = 2131492917;
    public static final int activity_user_service_term = 2131492918;
    public static final int activity_vip = 2131492919;
    public static final int activity_wallpaper = 2131492920;
    public static final int activity_web = 2131492921;
    public static final int activity_weight2 = 2131492922;
    public static final int all_diary_item = 2131492924;
    /**
     * The values jump by 47, from all_diary_item at 2131492924 to 2131492971 here, which is
     * another gap: the entries are sorted but not contiguous.
     */
    public static final int dialog_cancel_account = 2131492971;
    public static final int dialog_common = 2131492972;
    public static final int dialog_logout = 2131492974;
    public static final int dialog_new_pet = 2131492975;
    public static final int dialog_private = 2131492976;
    public static final int dialog_remind_set = 2131492977;
    public static final int dialog_wallpaper = 2131492978;
    public static final int dialog_whether_to_repeat = 2131492979;
    public static final int diary_item = 2131492980;
    public static final int fg_add_abnormal = 2131492982;
    public static final int fg_add_case = 2131492983;
    public static final int fg_add_remind = 2131492984;
    public static final int fg_add_weight_records = 2131492985;
    public static final int fg_age_calc = 2131492986;
    public static final int fg_animal_lang = 2131492987;
    public static final int fg_ask = 2131492988;
    public static final int fg_body_trans = 2131492989;
    public static final int fg_cat_lang = 2131492990;
    public static final int fg_cut_picture = 2131492991;
    public static final int fg_diary = 2131492992;
    public static final int fg_dog_lang = 2131492993;
    public static final int fg_home = 2131492994;
    /**
     * fg_home, fg_home_3 and fg_home_new hold three distinct IDs, 2131492994 to 2131492996, and
     * the table itself does not tie any of them to a particular screen.
     */
    public static final int fg_home_3 = 2131492995;
    public static final int fg_home_new = 2131492996;
    public static final int fg_hypnosis = 2131492997;
    public static final int fg_language_cat = 2131492998;
    public static final int fg_language_dog = 2131492999;
    public static final int fg_mine = 2131493000;
    public static final int fg_mine_new = 2131493001;
    public static final int fg_naming = 2131493002;
    public static final int fg_naming_new = 2131493003;
    public static final int fg_pet_camera = 2131493004;
    public static final int fg_pet_encyclopedia = 2131493005;
    public static final int fg_pet_info = 2131493006;
    public static final int fg_pet_language = 2131493007;
    public static final int fg_pet_photo = 2131493008;
    public static final int fg_pet_type = 2131493009;
    public static final int fg_remind = 2131493010;
    public static final int fg_sound = 2131493011;
    public static final int fg_tool = 2131493012;
    public static final int fg_tool_new = 2131493013;
    public static final int fg_wallpaper = 2131493014;
    public static final int fragment_mine = 2131493021;
    public static final int grade_dialog_layout = 2131493027;
    /**
     * The layouts introductory_1 to introductory_4 share their names with images in R$mipmap but
     * not their IDs. Layout introductory_1 is 2131493031 and mipmap introductory_1 is 2131624126,
     * so passing the constant from the wrong class refers to a different resource.
     */
    public static final int introductory_1 = 2131493031;
    public static final int introductory_2 = 2131493032;
    public static final int introductory_3 = 2131493033;
    public static final int introductory_4 = 2131493034;
    public static final int item = 2131493035;
    public static final int item_abnormal = 2131493036;
    public static final int item_animal_translate = 2131493038;
    public static final int item_animal_voice_cat = 2131493039;
    public static final int item_animal_voice_cat_2 = 2131493040;
    public static final int item_animal_voice_dog = 2131493041;
    public static final int item_animal_voice_dog_2 = 2131493042;
    public static final int item_body_trans = 2131493044;
    public static final int item_calendar = 2131493045;
    public static final int item_case = 2131493046;
    public static final int item_conversation = 2131493047;
    public static final int item_filter = 2131493048;
    public static final int item_hypnosis = 2131493050;
    public static final int item_pet = 2131493054;
    public static final int item_pet_encyclopedia = 2131493055;
    public static final int item_pet_new = 2131493056;
    public static final int item_pet_remind = 2131493057;
    public static final int item_remind = 2131493058;
    public static final int item_sound = 2131493059;
    public static final int item_spinner = 2131493060;
    public static final int item_sticker_tabs = 2131493064;
    public static final int item_stickers = 2131493065;
    public static final int item_text = 2131493067;
    public static final int item_text_1 = 2131493068;
    public static final int item_vip = 2131493069;
    public static final int item_weight = 2131493070;
    /**
     * After item_weight at 2131493070 the IDs jump to 2131493124, so the numeric distance between
     * two names says nothing about how many layouts lie between them in this table.
     */
    public static final int my_pet_item = 2131493124;
    public static final int my_pet_page = 2131493125;
    public static final int name_des_item = 2131493126;
    public static final int new_diary_layout = 2131493127;
    public static final int path_talk_item = 2131493134;
    public static final int pet_type_item = 2131493135;
    public static final int photo_choose_dialog = 2131493136;
    public static final int pickerview_custom_options = 2131493137;
    public static final int spinner_item = 2131493143;
    public static final int update_dialog_layout = 2131493146;
    public static final int video_display = 2131493148;
    public static final int vip_item = 2131493150;
    public static final int wallpaper_item = 2131493151;
}
