/*
 * Maps mipmap image resource names to their int resource IDs, for calls that take an image ID,
 * such as ImageView.setImageResource or Resources.getDrawable. The values are plain constants with
 * no behaviour and impose no call order.
 */
package com.ralbenex.batterymanager;

public final class R$mipmap {
    public static final int a1 = 2131623936;
    /**
     * These numbers identify resources in this build only. To keep a reference across installs or
     * updates, store the name and resolve it with Resources.getIdentifier, since a later build may
     * give the same name a different number.
     */
    public static final int age_calc_button = 2131623937;
    public static final int age_calc_input = 2131623938;
    public static final int age_calc_output = 2131623939;
    public static final int age_calc_pic = 2131623940;
    /**
     * Each animal has two images, a plain name and one ending in 2, with adjacent IDs (animal_cat
     * 2131623941, animal_cat2 2131623942). Code that switches between them should keep both
     * constants rather than add 1 to the first, because nothing here guarantees the adjacency.
     */
    public static final int animal_cat = 2131623941;
    public static final int animal_cat2 = 2131623942;
    public static final int animal_cow = 2131623943;
    public static final int animal_cow2 = 2131623944;
    public static final int animal_dog = 2131623945;
    public static final int animal_dog2 = 2131623946;
    public static final int animal_duck = 2131623947;
    public static final int animal_duck2 = 2131623948;
    public static final int animal_fish = 2131623949;
    public static final int animal_fish2 = 2131623950;
    public static final int animal_horse = 2131623951;
    public static final int animal_horse2 = 2131623952;
    public static final int animal_ji = 2131623953;
    public static final int animal_ji2 = 2131623954;
    public static final int animal_lang_back = 2131623955;
    public static final int animal_lang_human = 2131623956;
    public static final int animal_lang_title_back = 2131623957;
    public static final int animal_mouse = 2131623958;
    public static final int animal_mouse2 = 2131623959;
    public static final int animal_pig = 2131623960;
    public static final int animal_pig2 = 2131623961;
    public static final int animal_sheep = 2131623962;
    public static final int animal_sheep2 = 2131623963;
    public static final int animal_xishuai = 2131623964;
    public static final int animal_xishuai2 = 2131623965;
    public static final int back = 2131623966;
    public static final int bg_home = 2131623967;
    public static final int bg_launch = 2131623968;
    /**
     * bg_vip_tab at 2131623969 is followed by blue_record at 2131623982, leaving 12 values unused,
     * so arithmetic across this table would land on IDs that are not listed here.
     */
    public static final int bg_vip_tab = 2131623969;
    public static final int blue_record = 2131623982;
    /**
     * body_cat_0 to body_cat_6 are seven numbered images at 2131623984 to 2131623990. To pick one
     * by an index from 0 to 6, build an int[] of these constants and index into it, which keeps
     * working if the numbers change. Index 7 would fall outside such an array, and
     * body_cat_selected (2131623991) is a separate image, not an eighth step.
     */
    public static final int body_cat = 2131623983;
    public static final int body_cat_0 = 2131623984;
    public static final int body_cat_1 = 2131623985;
    public static final int body_cat_2 = 2131623986;
    public static final int body_cat_3 = 2131623987;
    public static final int body_cat_4 = 2131623988;
    public static final int body_cat_5 = 2131623989;
    public static final int body_cat_6 = 2131623990;
    public static final int body_cat_selected = 2131623991;
    /**
     * body_dog_0 to body_dog_6 mirror the cat set with their own IDs, 2131623993 to 2131623999. An
     * index of 3 therefore maps to body_cat_3 = 2131623987 or to body_dog_3 = 2131623996 depending
     * on the animal, so the two sets must be chosen separately.
     */
    public static final int body_dog = 2131623992;
    public static final int body_dog_0 = 2131623993;
    public static final int body_dog_1 = 2131623994;
    public static final int body_dog_2 = 2131623995;
    public static final int body_dog_3 = 2131623996;
    public static final int body_dog_4 = 2131623997;
    public static final int body_dog_5 = 2131623998;
    public static final int body_dog_6 = 2131623999;
    public static final int body_dog_selected = 2131624000;
    public static final int cat_voice = 2131624001;
    public static final int cat_voice_1 = 2131624002;
    public static final int cat_voice_2 = 2131624003;
    public static final int cat_voice_icon = 2131624004;
    public static final int cat_voice_item_pink = 2131624005;
    public static final int cat_voice_on = 2131624006;
    public static final int cat_voice_pink1 = 2131624007;
    public static final int cat_voice_pink2 = 2131624008;
    public static final int cat_voice_text = 2131624009;
    public static final int close_camera = 2131624010;
    public static final int close_filter_icon = 2131624011;
    public static final int default_head = 2131624012;
    public static final int dog_voice = 2131624013;
    public static final int dog_voice_blue1 = 2131624014;
    public static final int dog_voice_blue2 = 2131624015;
    public static final int dog_voice_icon = 2131624016;
    public static final int dog_voice_on = 2131624017;
    public static final int dog_voice_text = 2131624018;
    public static final int fliter_icon = 2131624019;
    public static final int go = 2131624020;
    /**
     * Between go at 2131624020 and this entry, the value 2131624021 is absent from the table,
     * which is another reason to name IDs instead of computing them.
     */
    public static final int home_camera = 2131624022;
    public static final int home_cat_lang = 2131624023;
    public static final int home_cut = 2131624024;
    /**
     * Several home_ entries have a _choice partner: home_diary, home_mine, home_tool and
     * home_translation. home_camera, home_cat_lang, home_cut and home_dog_lang have none, so code
     * that swaps an entry for its _choice partner must handle those four.
     */
    public static final int home_diary = 2131624025;
    public static final int home_diary_choice = 2131624026;
    public static final int home_dog_lang = 2131624027;
    public static final int home_mine = 2131624028;
    public static final int home_mine_choice = 2131624029;
    public static final int home_tool = 2131624030;
    public static final int home_tool_choice = 2131624031;
    public static final int home_translation = 2131624032;
    public static final int home_translation_choice = 2131624033;
    public static final int human_lang_back = 2131624034;
    public static final int ic_abnormal = 2131624035;
    public static final int ic_bird = 2131624036;
    public static final int ic_button_check_orange = 2131624037;
    public static final int ic_button_check_red = 2131624038;
    public static final int ic_button_check_yellow = 2131624039;
    public static final int ic_button_uncheck = 2131624040;
    public static final int ic_case = 2131624041;
    public static final int ic_cat = 2131624042;
    public static final int ic_cattle = 2131624043;
    public static final int ic_chicken = 2131624044;
    public static final int ic_cricket = 2131624045;
    public static final int ic_default_dog = 2131624046;
    public static final int ic_default_pet = 2131624047;
    public static final int ic_dog = 2131624048;
    public static final int ic_duck = 2131624049;
    public static final int ic_fish = 2131624050;
    public static final int ic_hamster = 2131624051;
    public static final int ic_horse = 2131624052;
    public static final int ic_human = 2131624053;
    public static final int ic_hypnosis = 2131624054;
    public static final int ic_launcher = 2131624055;
    public static final int ic_launcher_round = 2131624056;
    public static final int ic_load_fail = 2131624057;
    public static final int ic_loading = 2131624058;
    public static final int ic_pause = 2131624059;
    public static final int ic_peg_record = 2131624060;
    public static final int ic_people_record = 2131624061;
    public static final int ic_pet_remind = 2131624062;
    public static final int ic_pig = 2131624063;
    public static final int ic_play = 2131624064;
    public static final int ic_setting = 2131624065;
    public static final int ic_sheep = 2131624066;
    public static final int ic_sound_wave = 2131624067;
    public static final int ic_star = 2131624068;
    public static final int ic_weight_records = 2131624069;
    public static final int icon_aboutus = 2131624070;
    public static final int icon_age_calc = 2131624071;
    public static final int icon_age_dog = 2131624072;
    public static final int icon_animalcalls = 2131624073;
    public static final int icon_animalcalls2 = 2131624074;
    public static final int icon_back_black = 2131624075;
    public static final int icon_back_white = 2131624076;
    /**
     * Seven animals have a havechoice/notchoice pair: bird, cat, chicken, dog, duck, mouse and
     * pig. In each pair havechoice sorts first and so has the lower ID, for example
     * icon_bird_havechoice 2131624077 and icon_bird_notchoice 2131624078.
     */
    public static final int icon_bird_havechoice = 2131624077;
    public static final int icon_bird_notchoice = 2131624078;
    public static final int icon_body_trans = 2131624079;
    public static final int icon_cat = 2131624080;
    public static final int icon_cat_havechoice = 2131624081;
    public static final int icon_cat_notchoice = 2131624082;
    public static final int icon_catlanguage = 2131624083;
    public static final int icon_chicken_havechoice = 2131624084;
    public static final int icon_chicken_notchoice = 2131624085;
    public static final int icon_close = 2131624086;
    public static final int icon_delete = 2131624087;
    public static final int icon_dog = 2131624088;
    public static final int icon_dog_havechoice = 2131624089;
    public static final int icon_dog_notchoice = 2131624090;
    public static final int icon_doglanguage = 2131624091;
    public static final int icon_duck_havechoice = 2131624092;
    public static final int icon_duck_notchoice = 2131624093;
    public static final int icon_eatsafely = 2131624094;
    public static final int icon_feedback = 2131624095;
    public static final int icon_getname = 2131624096;
    public static final int icon_go = 2131624097;
    public static final int icon_home3 = 2131624098;
    public static final int icon_mouse_havechoice = 2131624099;
    public static final int icon_mouse_notchoice = 2131624100;
    public static final int icon_petencyclopedia = 2131624101;
    public static final int icon_petvideo = 2131624102;
    public static final int icon_petwallpapers = 2131624103;
    public static final int icon_pig_havechoice = 2131624104;
    public static final int icon_pig_notchoice = 2131624105;
    public static final int icon_play = 2131624106;
    public static final int icon_playing = 2131624107;
    public static final int icon_privacypolicy = 2131624108;
    public static final int icon_record = 2131624109;
    public static final int icon_replace = 2131624110;
    public static final int icon_right = 2131624111;
    public static final int icon_score = 2131624112;
    public static final int icon_setting = 2131624113;
    public static final int icon_sound1 = 2131624114;
    public static final int icon_sound2 = 2131624115;
    public static final int icon_tick = 2131624116;
    public static final int icon_tool = 2131624117;
    public static final int icon_tool2 = 2131624118;
    public static final int icon_useragreement = 2131624119;
    public static final int icon_varietyencyclopedia = 2131624120;
    public static final int icon_vip1 = 2131624121;
    public static final int icon_vip2 = 2131624122;
    public static final int icon_write = 2131624123;
    public static final int icon_write_yellow = 2131624124;
    public static final int icon_zhumian = 2131624125;
    public static final int introductory_1 = 2131624126;
    public static final int introductory_2 = 2131624127;
    public static final int introductory_3 = 2131624128;
    public static final int introductory_4 = 2131624129;
    /**
     * logo_512 and logo_new_512 are distinct images, 2131624130 and 2131624133, even though they
     * share the size suffix.
     */
    public static final int logo_512 = 2131624130;
    public static final int logo_new_216 = 2131624131;
    public static final int logo_new_256 = 2131624132;
    public static final int logo_new_512 = 2131624133;
    public static final int logo_round = 2131624134;
    /**
     * Two numbering styles coexist here: digits 0 and 1 with no underscore (main_diary0,
     * main_diary1) and digits 1 and 2 after an underscore (main_mine_1, main_mine_2). main_mine0,
     * main_mine1, main_mine_1 and main_mine_2 are four separate IDs, 2131624139 to 2131624142, so
     * a one-character slip in a reference selects a different image with no build error.
     */
    public static final int main_diary0 = 2131624135;
    public static final int main_diary1 = 2131624136;
    public static final int main_home0 = 2131624137;
    public static final int main_home1 = 2131624138;
    public static final int main_mine0 = 2131624139;
    public static final int main_mine1 = 2131624140;
    public static final int main_mine_1 = 2131624141;
    public static final int main_mine_2 = 2131624142;
    public static final int main_pet_1 = 2131624143;
    public static final int main_pet_2 = 2131624144;
    public static final int main_tool0 = 2131624145;
    public static final int main_tool1 = 2131624146;
    public static final int middle = 2131624147;
    public static final int mine_about_us = 2131624148;
    public static final int mine_diary = 2131624149;
    public static final int mine_privacy = 2131624150;
    public static final int mine_score = 2131624151;
    public static final int mine_user_protocal = 2131624152;
    public static final int mine_yijian = 2131624153;
    public static final int people2 = 2131624154;
    public static final int people_page = 2131624155;
    public static final int pet_page = 2131624156;
    public static final int round_voice_back = 2131624157;
    public static final int setwallpaper_off = 2131624158;
    public static final int setwallpaper_on = 2131624159;
    public static final int start_cut_button = 2131624160;
    /**
     * Each sticker set has six images except sticker_hot, which has three. sticker_icon sorts
     * between sticker_hot_3 (2131624175) and sticker_ku_1 (2131624177), so a loop from
     * sticker_hot_1 at 2131624173 up to first + 5 = 2131624178 would run past sticker_hot_3 into
     * sticker_icon, sticker_ku_1 and sticker_ku_2.
     */
    public static final int sticker_chuangyi_1 = 2131624161;
    public static final int sticker_chuangyi_2 = 2131624162;
    public static final int sticker_chuangyi_3 = 2131624163;
    public static final int sticker_chuangyi_4 = 2131624164;
    public static final int sticker_chuangyi_5 = 2131624165;
    public static final int sticker_chuangyi_6 = 2131624166;
    public static final int sticker_guai_1 = 2131624167;
    public static final int sticker_guai_2 = 2131624168;
    public static final int sticker_guai_3 = 2131624169;
    public static final int sticker_guai_4 = 2131624170;
    public static final int sticker_guai_5 = 2131624171;
    public static final int sticker_guai_6 = 2131624172;
    public static final int sticker_hot_1 = 2131624173;
    public static final int sticker_hot_2 = 2131624174;
    public static final int sticker_hot_3 = 2131624175;
    public static final int sticker_icon = 2131624176;
    public static final int sticker_ku_1 = 2131624177;
    public static final int sticker_ku_2 = 2131624178;
    public static final int sticker_ku_3 = 2131624179;
    public static final int sticker_ku_4 = 2131624180;
    public static final int sticker_ku_5 = 2131624181;
    public static final int sticker_ku_6 = 2131624182;
    public static final int sticker_meng_1 = 2131624183;
    public static final int sticker_meng_2 = 2131624184;
    public static final int sticker_meng_3 = 2131624185;
    public static final int sticker_meng_4 = 2131624186;
    public static final int sticker_meng_5 = 2131624187;
    public static final int sticker_meng_6 = 2131624188;
    public static final int sticker_youya_1 = 2131624189;
    public static final int sticker_youya_2 = 2131624190;
    public static final int sticker_youya_3 = 2131624191;
    public static final int sticker_youya_4 = 2131624192;
    public static final int sticker_youya_5 = 2131624193;
    public static final int sticker_youya_6 = 2131624194;
    public static final int switch_camera = 2131624195;
    public static final int take_photo = 2131624196;
    /**
     * The eleven tool_ _lang images use the same animal words as the eleven animal_ pairs: cat,
     * cow, dog, duck, fish, horse, ji, mouse, pig, sheep and xishuai. A table keyed by animal must
     * list each of the three constants for an animal explicitly, since tool_cat_lang 2131624197
     * and animal_cat 2131623941 have no numeric relation.
     */
    public static final int tool_cat_lang = 2131624197;
    public static final int tool_cow_lang = 2131624198;
    public static final int tool_dog_lang = 2131624199;
    public static final int tool_duck_lang = 2131624200;
    public static final int tool_fish_lang = 2131624201;
    public static final int tool_horse_lang = 2131624202;
    public static final int tool_ji_lang = 2131624203;
    public static final int tool_mouse_lang = 2131624204;
    public static final int tool_pig_lang = 2131624205;
    public static final int tool_sheep_lang = 2131624206;
    public static final int tool_xishuai_lang = 2131624207;
    public static final int top_back = 2131624208;
    /**
     * In the _off/_on pairs (setwallpaper and virtualization), the off image holds the lower ID,
     * for example virtualization_off 2131624209 and virtualization_on 2131624210. A toggle should
     * choose between the two named constants by a boolean.
     */
    public static final int virtualization_off = 2131624209;
    public static final int virtualization_on = 2131624210;
    /**
     * yellow_record at 2131624211 and blue_record at 2131623982 lie 229 values apart despite their
     * matching suffix, so code choosing between them should switch on the two names.
     */
    public static final int yellow_record = 2131624211;
}
