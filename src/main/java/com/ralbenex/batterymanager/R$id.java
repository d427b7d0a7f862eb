/*
 * Holds integer identifiers as compile-time constants, one per named element, so other code can
 * refer to each element by name instead of repeating a raw number. Each value is a static final
 * int initialised with a literal. References to these fields therefore compile to the literal
 * itself, and no lookup or initialisation order comes into play at run time. All the values share
 * the high half 0x7f09, and they rise strictly from the first field to the last, so no two names
 * map to the same number.
 */
package com.ralbenex.batterymanager;

/**
 * The class is final, has no instance state and is never mutated. Under Java rules each field is a
 * constant variable, so callers compiled against it hold the literal value rather than a
 * reference. If a number here changes, callers that are not recompiled keep using the old number.
 */
public final class R$id {
    /**
     * Names appear in character-code order, so names that start with an uppercase letter, such as
     * this one and NestedScrollView, come before every lowercase name. The value 0x7f090001 is
     * 2131296257 in decimal, the smallest value in the class.
     */
    public static final int APPHead = 0x7f090001;
    public static final int NestedScrollView = 0x7f090019;
    /**
     * The low half jumps from 0x0019 for NestedScrollView to 0x0062 here. Neighbouring numbers are
     * therefore no reliable way to derive one id from another, and each id has to be used by its
     * name.
     */
    public static final int ad_container = 0x7f090062;
    public static final int ads_banner_container = 0x7f090067;
    public static final int ads_interaction_container = 0x7f090068;
    /**
     * Every value begins with 0x7f, whose top bit is clear, so every field is a positive int. All
     * eight-digit hex literals fit in 32 bits without wrapping negative, so a check such as id > 0
     * holds for each of them.
     */
    public static final int ageType = 0x7f090069;
    public static final int appCompatImageView = 0x7f09007a;
    public static final int appCompatImageView2 = 0x7f09007b;
    public static final int appCompatTextView = 0x7f09007c;
    public static final int back = 0x7f090084;
    public static final int blank = 0x7f0900f3;
    public static final int bottom = 0x7f0900f5;
    public static final int bottom2 = 0x7f0900f6;
    public static final int bottom_line = 0x7f0900f9;
    /**
     * The bt_ names sit together only because of the sort. Their values 0x7f090100 through
     * 0x7f090109 happen to be consecutive, but nothing in the class gives meaning to arithmetic
     * such as bt_buy + 1.
     */
    public static final int bt_buy = 0x7f090100;
    public static final int bt_cancel = 0x7f090101;
    public static final int bt_cat = 0x7f090102;
    public static final int bt_confirm = 0x7f090103;
    public static final int bt_dog = 0x7f090104;
    public static final int bt_login = 0x7f090105;
    public static final int bt_next = 0x7f090106;
    public static final int bt_pay = 0x7f090107;
    public static final int bt_register = 0x7f090108;
    public static final int bt_submit = 0x7f090109;
    public static final int btn_review = 0x7f090114;
    public static final int calc = 0x7f090117;
    public static final int cancel_pup = 0x7f09011a;
    public static final int card = 0x7f09011b;
    public static final int cardView = 0x7f09011c;
    public static final int cardView2 = 0x7f09011d;
    /**
     * Gaps also occur inside runs of the same prefix. For example, cb_en is 0x7f090125 and cb_hide
     * is 0x7f090127, and no field holds 0x7f090126.
     */
    public static final int cb_agree = 0x7f090121;
    public static final int cb_cat = 0x7f090122;
    public static final int cb_dog = 0x7f090123;
    public static final int cb_en = 0x7f090125;
    public static final int cb_hide = 0x7f090127;
    public static final int cb_naming = 0x7f090128;
    public static final int cb_wallpaper = 0x7f09012a;
    public static final int cb_zh = 0x7f09012b;
    public static final int chat_qipao = 0x7f090134;
    public static final int chat_qipao1 = 0x7f090135;
    public static final int checkBox = 0x7f090136;
    /**
     * The cl_ run climbs from 0x7f09013b to 0x7f09015c, but it skips 0x7f090143 between cl_feeding
     * and cl_hospital, and skips 0x7f090152 before cl_start_date.
     */
    public static final int cl_box = 0x7f09013b;
    public static final int cl_choose_pet = 0x7f09013c;
    public static final int cl_date = 0x7f09013e;
    public static final int cl_desinsectization = 0x7f09013f;
    public static final int cl_disease = 0x7f090140;
    public static final int cl_every_day = 0x7f090141;
    public static final int cl_feeding = 0x7f090142;
    public static final int cl_hospital = 0x7f090144;
    public static final int cl_onces = 0x7f090145;
    public static final int cl_other = 0x7f090146;
    public static final int cl_per_month = 0x7f090147;
    public static final int cl_per_years = 0x7f090148;
    public static final int cl_pet_info = 0x7f090149;
    public static final int cl_physical_examination = 0x7f09014a;
    public static final int cl_pic = 0x7f09014b;
    public static final int cl_playing = 0x7f09014c;
    public static final int cl_remarks = 0x7f09014d;
    public static final int cl_remind_set = 0x7f09014e;
    public static final int cl_reminder_time = 0x7f09014f;
    public static final int cl_repeat = 0x7f090150;
    public static final int cl_result = 0x7f090151;
    public static final int cl_start_date = 0x7f090153;
    public static final int cl_take_a_bath = 0x7f090154;
    public static final int cl_top = 0x7f090157;
    public static final int cl_vaccinate = 0x7f090158;
    public static final int cl_weekly = 0x7f090159;
    public static final int cl_weight = 0x7f09015a;
    public static final int cl_without_repetition = 0x7f09015b;
    public static final int cl_write_time = 0x7f09015c;
    /**
     * The sort is by character code, and '_' (0x5F) is lower than 'e' (0x65). That is why
     * clearFilter at 0x7f09015d comes after the whole cl_ run, directly after cl_write_time at
     * 0x7f09015c.
     */
    public static final int clearFilter = 0x7f09015d;
    public static final int closeFilter = 0x7f090162;
    public static final int closeSticker = 0x7f090163;
    public static final int constraintLayout = 0x7f09016c;
    public static final int constraintLayout2 = 0x7f09016d;
    public static final int constraintLayout3 = 0x7f09016e;
    public static final int constraintLayout4 = 0x7f09016f;
    public static final int constraintLayout5 = 0x7f090170;
    public static final int cswitch = 0x7f09017b;
    /**
     * decode, decode_failed and decode_succeeded are three distinct values: 0x7f090186, 0x7f090187
     * and 0x7f090188. Because the fields are constant expressions, they can serve as case labels
     * in a switch over an int, and their distinctness means such a switch has no duplicate labels.
     */
    public static final int decode = 0x7f090186;
    public static final int decode_failed = 0x7f090187;
    public static final int decode_succeeded = 0x7f090188;
    /**
     * The bare name et sorts ahead of et_content because a string that is a proper prefix of
     * another comes first. Its value is 0x7f0901b2, one below et_content.
     */
    public static final int et = 0x7f0901b2;
    public static final int et_content = 0x7f0901b3;
    public static final int et_disease = 0x7f0901b4;
    public static final int et_exception_types = 0x7f0901b5;
    /**
     * Java field names are case-sensitive, so et_forget_Code and et_register_Code must be written
     * with the capital C. A lowercase spelling would fail to compile rather than match this field.
     */
    public static final int et_forget_Code = 0x7f0901b6;
    public static final int et_forget_phone = 0x7f0901b7;
    public static final int et_hospital = 0x7f0901b8;
    public static final int et_login_PwdCode = 0x7f0901b9;
    public static final int et_login_phone = 0x7f0901ba;
    public static final int et_name = 0x7f0901bb;
    public static final int et_register_Code = 0x7f0901bc;
    public static final int et_register_Pwd = 0x7f0901bd;
    public static final int et_register_phone = 0x7f0901be;
    public static final int et_remarks = 0x7f0901bf;
    public static final int et_reset_ConfirmPassword = 0x7f0901c0;
    public static final int et_reset_password = 0x7f0901c1;
    public static final int et_weight = 0x7f0901c2;
    public static final int filterBar = 0x7f0901cb;
    public static final int filters = 0x7f0901cc;
    public static final int five = 0x7f0901d2;
    public static final int fl_container = 0x7f0901d4;
    public static final int fl_container2 = 0x7f0901d5;
    public static final int fl_tool = 0x7f0901d7;
    public static final int four = 0x7f0901dd;
    public static final int gallery = 0x7f0901e1;
    public static final int gallery_pup = 0x7f0901e2;
    public static final int glview = 0x7f0901e6;
    public static final int guideline1 = 0x7f0901ee;
    public static final int ib_back = 0x7f0901fb;
    public static final int id_content = 0x7f090200;
    /**
     * imageView through imageView6 are seven independent ids. The digit suffix carries no numeric
     * meaning. imageView1 is 0x7f090206, one above imageView at 0x7f090205, only because of where
     * it sorts.
     */
    public static final int imageView = 0x7f090205;
    public static final int imageView1 = 0x7f090206;
    public static final int imageView2 = 0x7f090207;
    public static final int imageView3 = 0x7f090208;
    public static final int imageView4 = 0x7f090209;
    public static final int imageView5 = 0x7f09020a;
    public static final int imageView6 = 0x7f09020b;
    public static final int introductory_viewPager = 0x7f090214;
    public static final int item_text = 0x7f09021a;
    /**
     * iv_ is a legal identifier that ends in an underscore. It is its own id, 0x7f09021c, and
     * sorts ahead of every longer iv_ name.
     */
    public static final int iv_ = 0x7f09021c;
    /**
     * Uppercase L (0x4C) sorts before lowercase a (0x61), so this name falls between iv_ and
     * iv_abnormal. iv_rightSoundWave, with a lowercase r, lands much later at 0x7f09024a.
     */
    public static final int iv_LeftSoundWave = 0x7f09021d;
    public static final int iv_abnormal = 0x7f09021e;
    public static final int iv_add = 0x7f09021f;
    public static final int iv_animal = 0x7f090220;
    public static final int iv_animal_images = 0x7f090221;
    public static final int iv_animal_name = 0x7f090222;
    /**
     * iv_animal, iv_animal_images, iv_animal_name and iv_animall are four separate ids, at
     * 0x7f090220 through 0x7f090223. Dropping or adding one letter still compiles if the other
     * spelling exists, but it refers to a different number.
     */
    public static final int iv_animall = 0x7f090223;
    public static final int iv_back = 0x7f090225;
    public static final int iv_back1 = 0x7f090226;
    public static final int iv_case = 0x7f090227;
    public static final int iv_cat = 0x7f090228;
    public static final int iv_close = 0x7f090229;
    public static final int iv_close_dialog = 0x7f09022a;
    public static final int iv_delete = 0x7f09022c;
    public static final int iv_detail1 = 0x7f09022d;
    public static final int iv_dog = 0x7f09022e;
    public static final int iv_head = 0x7f090232;
    public static final int iv_human = 0x7f090233;
    public static final int iv_hypnosis = 0x7f090234;
    public static final int iv_icon1 = 0x7f090236;
    public static final int iv_icon2 = 0x7f090237;
    public static final int iv_icon3 = 0x7f090238;
    public static final int iv_icon4 = 0x7f090239;
    public static final int iv_icon5 = 0x7f09023a;
    public static final int iv_icon6 = 0x7f09023b;
    public static final int iv_image = 0x7f09023c;
    public static final int iv_last = 0x7f09023d;
    public static final int iv_main = 0x7f09023e;
    public static final int iv_man = 0x7f09023f;
    public static final int iv_next = 0x7f090241;
    public static final int iv_people_record = 0x7f090242;
    public static final int iv_petType = 0x7f090243;
    public static final int iv_pet_image = 0x7f090244;
    public static final int iv_pet_record = 0x7f090245;
    public static final int iv_pic = 0x7f090246;
    public static final int iv_remind = 0x7f090247;
    public static final int iv_return = 0x7f090249;
    public static final int iv_rightSoundWave = 0x7f09024a;
    public static final int iv_setting = 0x7f09024b;
    public static final int iv_sex = 0x7f09024c;
    public static final int iv_start = 0x7f09024d;
    public static final int iv_start_video = 0x7f09024e;
    public static final int iv_userHead = 0x7f09024f;
    public static final int iv_voice = 0x7f090250;
    public static final int iv_voiceLeft = 0x7f090251;
    public static final int iv_voiceRight = 0x7f090252;
    public static final int iv_wallpaper = 0x7f090253;
    public static final int iv_weight = 0x7f090254;
    public static final int iv_woman = 0x7f090255;
    public static final int line = 0x7f090260;
    public static final int linearCheck = 0x7f090264;
    public static final int linearLayout2 = 0x7f090266;
    public static final int linearLayoutCompat = 0x7f090267;
    public static final int linearLayoutCompat2 = 0x7f090268;
    public static final int linearLayoutCompat4 = 0x7f090269;
    public static final int linearSub = 0x7f09026a;
    public static final int ll_age_calc = 0x7f09026f;
    public static final int ll_animalLanguage = 0x7f090272;
    public static final int ll_animalSound = 0x7f090273;
    public static final int ll_bg = 0x7f090274;
    public static final int ll_birthday = 0x7f090275;
    public static final int ll_body_trans = 0x7f090276;
    public static final int ll_content = 0x7f090279;
    public static final int ll_dog = 0x7f09027a;
    public static final int ll_email = 0x7f09027b;
    public static final int ll_hypnosis = 0x7f09027d;
    public static final int ll_naming = 0x7f09027f;
    public static final int ll_no = 0x7f090280;
    public static final int ll_pet = 0x7f090281;
    public static final int ll_petEncyclopedia = 0x7f090282;
    public static final int ll_petVideo = 0x7f090283;
    public static final int ll_pet_cat = 0x7f090284;
    public static final int ll_pet_dog = 0x7f090285;
    public static final int ll_record_tip_view = 0x7f090286;
    public static final int ll_root = 0x7f090287;
    public static final int ll_spinner = 0x7f090288;
    public static final int ll_tab = 0x7f09028a;
    public static final int ll_varietyEncyclopedia = 0x7f09028c;
    public static final int ll_wallpaper = 0x7f09028d;
    public static final int login_back = 0x7f090297;
    public static final int login_back1 = 0x7f090298;
    public static final int login_getcode = 0x7f090299;
    public static final int main_container = 0x7f09029e;
    public static final int mt_cal = 0x7f0902c5;
    public static final int name = 0x7f0902de;
    public static final int one = 0x7f0902f6;
    public static final int openGallery = 0x7f0902f7;
    public static final int options1 = 0x7f090306;
    public static final int options2 = 0x7f090307;
    public static final int options3 = 0x7f090308;
    public static final int optionspicker = 0x7f090309;
    public static final int pb_load = 0x7f090317;
    public static final int petType = 0x7f09031a;
    public static final int pet_list = 0x7f09031b;
    public static final int photograph_pup = 0x7f09031c;
    public static final int pic = 0x7f09031d;
    public static final int player = 0x7f09031f;
    public static final int preview = 0x7f090323;
    public static final int quit = 0x7f090326;
    public static final int radioGroup = 0x7f090329;
    public static final int radioGroup2 = 0x7f09032a;
    public static final int radioGroup3 = 0x7f09032b;
    /**
     * The rb_ run holds 27 consecutive values, from 0x7f09032d for rb_cat to 0x7f090347 for
     * rb_woman. No field here links an rb_ id to an rg_ id with a similar suffix, because each is
     * an unrelated int.
     */
    public static final int rb_cat = 0x7f09032d;
    public static final int rb_desinsectization = 0x7f09032e;
    public static final int rb_diary = 0x7f09032f;
    public static final int rb_dog = 0x7f090330;
    public static final int rb_every_day = 0x7f090331;
    public static final int rb_feeding = 0x7f090332;
    public static final int rb_have_injection = 0x7f090333;
    public static final int rb_have_sterilization = 0x7f090334;
    public static final int rb_home3 = 0x7f090335;
    public static final int rb_location_down = 0x7f090336;
    public static final int rb_location_up = 0x7f090337;
    public static final int rb_man = 0x7f090338;
    public static final int rb_mine = 0x7f090339;
    public static final int rb_no_injection = 0x7f09033a;
    public static final int rb_no_sterilization = 0x7f09033b;
    public static final int rb_onces = 0x7f09033c;
    public static final int rb_other = 0x7f09033d;
    public static final int rb_per_month = 0x7f09033e;
    public static final int rb_per_years = 0x7f09033f;
    public static final int rb_physical_examination = 0x7f090340;
    public static final int rb_take_a_bath = 0x7f090341;
    public static final int rb_vaccinate = 0x7f090342;
    public static final int rb_voice_no = 0x7f090343;
    public static final int rb_voice_off = 0x7f090344;
    public static final int rb_weekly = 0x7f090345;
    public static final int rb_without_repetition = 0x7f090346;
    public static final int rb_woman = 0x7f090347;
    public static final int rect = 0x7f090348;
    public static final int relativeLayout = 0x7f09034b;
    public static final int res = 0x7f09034d;
    public static final int restart_preview = 0x7f09034f;
    public static final int return_scan_result = 0x7f090350;
    /**
     * rg_injection through rg_voice take the seven consecutive values 0x7f090353 to 0x7f090359.
     * Each stands alone, and the shared prefix affects only their position in the list.
     */
    public static final int rg_injection = 0x7f090353;
    public static final int rg_location = 0x7f090354;
    public static final int rg_main = 0x7f090355;
    public static final int rg_sex = 0x7f090356;
    public static final int rg_sterilization = 0x7f090357;
    public static final int rg_type = 0x7f090358;
    public static final int rg_voice = 0x7f090359;
    public static final int rl_aboutUs = 0x7f090360;
    public static final int rl_back = 0x7f090361;
    public static final int rl_bg = 0x7f090362;
    public static final int rl_editText = 0x7f090363;
    public static final int rl_feedback = 0x7f090364;
    public static final int rl_leftLayout = 0x7f090365;
    public static final int rl_privacyPolicy = 0x7f090366;
    public static final int rl_rightLayout = 0x7f090367;
    public static final int rl_setting = 0x7f090368;
    public static final int rl_toGrade = 0x7f090369;
    public static final int rl_userAgreement = 0x7f09036a;
    public static final int rl_userInfo = 0x7f09036b;
    public static final int rl_vip = 0x7f09036c;
    public static final int rl_voiceTalk = 0x7f09036d;
    public static final int root_card_view = 0x7f09036e;
    /**
     * rv (0x7f090373) precedes rv_animal (0x7f090374) under the same prefix-first rule as et and
     * iv_.
     */
    public static final int rv = 0x7f090373;
    public static final int rv_animal = 0x7f090374;
    public static final int rv_conversation = 0x7f090375;
    public static final int rv_main = 0x7f090376;
    public static final int rv_main_cat = 0x7f090377;
    public static final int rv_main_dog = 0x7f090378;
    public static final int rv_man = 0x7f090379;
    public static final int rv_pet = 0x7f09037a;
    public static final int rv_sound = 0x7f09037b;
    public static final int rv_translate = 0x7f09037d;
    public static final int rv_vip = 0x7f09037e;
    public static final int sb_alpha = 0x7f090382;
    public static final int sb_emptiness = 0x7f090384;
    public static final int sc_switch = 0x7f090387;
    public static final int seekbar = 0x7f09039a;
    public static final int setting_CancelAccount = 0x7f09039f;
    public static final int setting_Logout = 0x7f0903a0;
    public static final int showFilter = 0x7f0903a5;
    public static final int showSticker = 0x7f0903a7;
    public static final int sound_image = 0x7f0903b1;
    public static final int sound_name = 0x7f0903b2;
    public static final int sp_feedback = 0x7f0903b4;
    public static final int spinner_time = 0x7f0903b8;
    public static final int stImg = 0x7f0903c7;
    public static final int startCut = 0x7f0903ca;
    public static final int statusbarutil_fake_status_bar_view = 0x7f0903d0;
    public static final int statusbarutil_translucent_view = 0x7f0903d1;
    public static final int sticker = 0x7f0903d2;
    public static final int stickerBar = 0x7f0903d3;
    public static final int stickerTabs = 0x7f0903d4;
    public static final int stickerView = 0x7f0903d5;
    public static final int stickers = 0x7f0903d6;
    public static final int takePhoto = 0x7f0903fa;
    public static final int takePhoto2 = 0x7f0903fb;
    public static final int tb_main = 0x7f0903fc;
    public static final int tb_remind = 0x7f0903fd;
    public static final int tempSelect = 0x7f0903fe;
    public static final int textSubscribe = 0x7f090405;
    /**
     * Comparison goes one character at a time, so textView10, textView11 and textView12 fall
     * between textView and textView2, because '1' is lower than '2'. textview13 and textview14,
     * spelled with a lowercase v, come only after textView9, at 0x7f09041e and 0x7f09041f, because
     * 'V' (0x56) is lower than 'v' (0x76).
     */
    public static final int textView = 0x7f090407;
    public static final int textView10 = 0x7f090408;
    public static final int textView11 = 0x7f090409;
    public static final int textView12 = 0x7f09040a;
    public static final int textView2 = 0x7f09040b;
    public static final int textView3 = 0x7f09040c;
    public static final int textView4 = 0x7f09040d;
    public static final int textView5 = 0x7f09040e;
    public static final int textView6 = 0x7f09040f;
    public static final int textView7 = 0x7f090410;
    public static final int textView8 = 0x7f090411;
    public static final int textView9 = 0x7f090412;
    public static final int textview13 = 0x7f09041e;
    public static final int textview14 = 0x7f09041f;
    public static final int three = 0x7f090420;
    public static final int title = 0x7f090423;
    public static final int toCamera = 0x7f090426;
    public static final int toCatLang = 0x7f090427;
    public static final int toCut = 0x7f090428;
    public static final int toDogLang = 0x7f090429;
    public static final int toZhumian = 0x7f09042a;
    public static final int toolbar = 0x7f09042c;
    public static final int topBack = 0x7f09042e;
    public static final int topBar = 0x7f09042f;
    public static final int top_line = 0x7f090433;
    /**
     * tv4 (0x7f09043f) comes before tv_1 (0x7f090443) because '4' is 0x34 and '_' is 0x5F. They
     * are separate ids, so using one where the other is meant compiles but refers to a different
     * number.
     */
    public static final int tv4 = 0x7f09043f;
    public static final int tv_1 = 0x7f090443;
    public static final int tv_2 = 0x7f090444;
    public static final int tv_3 = 0x7f090445;
    public static final int tv_4 = 0x7f090446;
    public static final int tv_PrivacyPolicy = 0x7f090447;
    public static final int tv_UserAgreement = 0x7f090448;
    public static final int tv_abnormal = 0x7f090449;
    public static final int tv_add = 0x7f09044a;
    public static final int tv_add_pet = 0x7f09044b;
    public static final int tv_age = 0x7f09044c;
    public static final int tv_agree = 0x7f09044d;
    public static final int tv_all = 0x7f09044f;
    public static final int tv_ancestral_home = 0x7f090450;
    public static final int tv_appName = 0x7f090451;
    public static final int tv_back = 0x7f090454;
    public static final int tv_birthday = 0x7f090455;
    public static final int tv_cancel = 0x7f090456;
    public static final int tv_case = 0x7f090457;
    public static final int tv_cat = 0x7f090458;
    public static final int tv_cat_count = 0x7f090459;
    public static final int tv_change = 0x7f09045a;
    public static final int tv_character = 0x7f09045b;
    public static final int tv_com = 0x7f09045d;
    public static final int tv_confirm = 0x7f09045e;
    public static final int tv_contactUsEmail = 0x7f09045f;
    public static final int tv_content = 0x7f090460;
    public static final int tv_content_title = 0x7f090461;
    public static final int tv_creation_time = 0x7f090462;
    public static final int tv_currentLength = 0x7f090463;
    public static final int tv_date = 0x7f090465;
    public static final int tv_desktop = 0x7f090466;
    public static final int tv_detail = 0x7f090467;
    public static final int tv_dialog_title = 0x7f090468;
    public static final int tv_diary = 0x7f090469;
    public static final int tv_disease = 0x7f09046a;
    public static final int tv_dog = 0x7f09046b;
    public static final int tv_dog_count = 0x7f09046c;
    public static final int tv_email = 0x7f09046d;
    public static final int tv_emptiness = 0x7f09046e;
    public static final int tv_english_name = 0x7f09046f;
    public static final int tv_feedback = 0x7f090470;
    public static final int tv_forgetPwd = 0x7f090472;
    public static final int tv_forget_getcode = 0x7f090473;
    public static final int tv_hospital = 0x7f090476;
    public static final int tv_hot = 0x7f090477;
    public static final int tv_hypnosis = 0x7f090478;
    public static final int tv_info = 0x7f09047a;
    public static final int tv_introduce = 0x7f09047b;
    public static final int tv_introduce_title = 0x7f09047c;
    public static final int tv_item = 0x7f09047d;
    public static final int tv_later = 0x7f09047e;
    public static final int tv_learnMore = 0x7f09047f;
    public static final int tv_leftMsg = 0x7f090480;
    public static final int tv_lifetime = 0x7f090481;
    public static final int tv_lock_screen = 0x7f090482;
    public static final int tv_login_tip = 0x7f090483;
    public static final int tv_man = 0x7f090484;
    public static final int tv_man_hint = 0x7f090485;
    public static final int tv_memServiceDesc = 0x7f090488;
    public static final int tv_month = 0x7f090489;
    public static final int tv_name = 0x7f09048a;
    public static final int tv_name1 = 0x7f09048b;
    public static final int tv_names = 0x7f09048c;
    public static final int tv_naming = 0x7f09048d;
    public static final int tv_new = 0x7f09048e;
    public static final int tv_next = 0x7f09048f;
    public static final int tv_next1 = 0x7f090490;
    public static final int tv_next2 = 0x7f090491;
    public static final int tv_next3 = 0x7f090492;
    public static final int tv_no = 0x7f090493;
    public static final int tv_no_data = 0x7f090494;
    public static final int tv_no_upload = 0x7f090495;
    public static final int tv_openVip = 0x7f090496;
    /**
     * tv_petName (0x7f09049a) and tv_pet_name (0x7f09049e) are different ids despite the similar
     * spelling. The camel-case form sorts first because 'N' (0x4E) is lower than '_' (0x5F), and
     * three tv_pet_ names sit between the two.
     */
    public static final int tv_petName = 0x7f09049a;
    public static final int tv_pet_count = 0x7f09049b;
    public static final int tv_pet_hint = 0x7f09049c;
    public static final int tv_pet_info = 0x7f09049d;
    public static final int tv_pet_name = 0x7f09049e;
    public static final int tv_pre = 0x7f0904a0;
    public static final int tv_price = 0x7f0904a1;
    public static final int tv_register_getcode = 0x7f0904a3;
    public static final int tv_remarks = 0x7f0904a4;
    public static final int tv_remind = 0x7f0904a5;
    public static final int tv_remind_set = 0x7f0904a6;
    public static final int tv_reminder_time = 0x7f0904a7;
    public static final int tv_repeat = 0x7f0904a8;
    public static final int tv_restore_vip = 0x7f0904a9;
    public static final int tv_rightMsg = 0x7f0904aa;
    public static final int tv_save = 0x7f0904ab;
    public static final int tv_selectPicture = 0x7f0904ac;
    public static final int tv_set = 0x7f0904ad;
    public static final int tv_setting = 0x7f0904ae;
    public static final int tv_sick = 0x7f0904b1;
    public static final int tv_size = 0x7f0904b2;
    public static final int tv_spinner_content = 0x7f0904b3;
    public static final int tv_start_date = 0x7f0904b5;
    public static final int tv_switching = 0x7f0904b7;
    public static final int tv_text = 0x7f0904b9;
    public static final int tv_throwable_type = 0x7f0904ba;
    public static final int tv_time = 0x7f0904bb;
    /**
     * tv_timeColon (0x7f0904bc) and tv_timeColonTwo (0x7f0904bd) differ only by the suffix, and
     * the shorter name sorts first by the prefix rule.
     */
    public static final int tv_timeColon = 0x7f0904bc;
    public static final int tv_timeColonTwo = 0x7f0904bd;
    public static final int tv_time_hint = 0x7f0904be;
    public static final int tv_title = 0x7f0904c0;
    public static final int tv_title_disease = 0x7f0904c1;
    public static final int tv_title_hospital = 0x7f0904c2;
    public static final int tv_title_remarks = 0x7f0904c3;
    public static final int tv_title_text = 0x7f0904c4;
    public static final int tv_toCodeLogin = 0x7f0904c5;
    public static final int tv_toPwdLogin = 0x7f0904c6;
    public static final int tv_toRegister = 0x7f0904c7;
    public static final int tv_today = 0x7f0904c8;
    public static final int tv_together = 0x7f0904c9;
    public static final int tv_type = 0x7f0904ca;
    public static final int tv_units = 0x7f0904cb;
    public static final int tv_upload_pic = 0x7f0904cc;
    public static final int tv_userId = 0x7f0904cd;
    public static final int tv_userName = 0x7f0904ce;
    public static final int tv_version = 0x7f0904cf;
    public static final int tv_vip1 = 0x7f0904d0;
    public static final int tv_vip2 = 0x7f0904d1;
    public static final int tv_vipAgreement = 0x7f0904d2;
    public static final int tv_vipPrice = 0x7f0904d3;
    public static final int tv_vipTip = 0x7f0904d4;
    public static final int tv_vipType = 0x7f0904d5;
    public static final int tv_wallpaper = 0x7f0904d6;
    public static final int tv_week = 0x7f0904d7;
    public static final int tv_weight = 0x7f0904d8;
    public static final int tv_woman = 0x7f0904d9;
    public static final int tv_write_time = 0x7f0904da;
    /**
     * The word-named ids are placed by spelling, so their numbers do not follow the order the
     * words suggest: five is 0x7f0901d2, four 0x7f0901dd, one 0x7f0902f6, three 0x7f090420 and two
     * 0x7f0904db.
     */
    public static final int two = 0x7f0904db;
    public static final int tx1 = 0x7f0904dc;
    public static final int tx2 = 0x7f0904dd;
    public static final int video_display_surfaceview = 0x7f0904ea;
    public static final int view = 0x7f0904eb;
    public static final int view_decline = 0x7f0904ee;
    public static final int view_ul_cat = 0x7f0904f6;
    public static final int view_ul_dog = 0x7f0904f7;
    public static final int view_ul_naming = 0x7f0904f8;
    public static final int view_ul_wallpaper = 0x7f0904f9;
    public static final int voicLine = 0x7f0904fc;
    /**
     * vp2_main (0x7f0904fd) sorts before vp_main (0x7f0904fe) because '2' (0x32) is lower than '_'
     * (0x5F).
     */
    public static final int vp2_main = 0x7f0904fd;
    public static final int vp_main = 0x7f0904fe;
    public static final int wb_bar = 0x7f0904ff;
    /**
     * web is last in both spelling and value: 0x7f090500 is 2131297536 in decimal. Across the 487
     * fields, values therefore run from 2131296257 to 2131297536. That span has room for 1280
     * numbers, and fewer than half of them are used.
     */
    public static final int web = 0x7f090500;
}
