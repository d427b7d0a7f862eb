/*
 * Maps each drawable resource name to an integer ID with the 0x7f08 prefix, for use with
 * setImageResource, setBackgroundResource, ContextCompat.getDrawable and similar calls. The IDs
 * rise with the names in character-code order, and the low 16 bits skip values between some
 * groups. Because of both facts, code that walks a numbered set such as a1 to a19 or filter0 to
 * filter75 must pick each constant by name rather than add an offset to the first one.
 */
package com.ralbenex.batterymanager;

public final class R$drawable {
  /**
   * Numbered names sort as strings, not as numbers. a1 is 0x29, then a10 through a19 take 0x2a to
   * 0x33, and only then does a2 follow.
   */
  public static final int a1 = 0x7f080029;

  public static final int a10 = 0x7f08002a;

  public static final int a11 = 0x7f08002b;

  public static final int a12 = 0x7f08002c;

  public static final int a13 = 0x7f08002d;

  public static final int a14 = 0x7f08002e;

  public static final int a15 = 0x7f08002f;

  public static final int a16 = 0x7f080030;

  public static final int a17 = 0x7f080031;

  public static final int a18 = 0x7f080032;

  public static final int a19 = 0x7f080033;

  /**
   * a1 plus 1 gives 0x2a, which is a10, not a2 at 0x34. An index loop must map through the named
   * constants or an array of them.
   */
  public static final int a2 = 0x7f080034;

  public static final int a3 = 0x7f080035;

  public static final int a4 = 0x7f080036;

  public static final int a5 = 0x7f080037;

  public static final int a6 = 0x7f080038;

  public static final int a7 = 0x7f080039;

  public static final int a8 = 0x7f08003a;

  public static final int a9 = 0x7f08003b;

  /**
   * The entry index leaps from a9 at 0x3b to 0x8c here, so the a-series and b-series are not
   * adjacent blocks.
   */
  public static final int animal_lang_title_back = 0x7f08008c;

  /**
   * The b-series repeats the string ordering: b1 is 0x8f, b10 to b19 are 0x90 to 0x99, and b2 is
   * 0x9a.
   */
  public static final int b1 = 0x7f08008f;

  public static final int b10 = 0x7f080090;

  public static final int b11 = 0x7f080091;

  public static final int b12 = 0x7f080092;

  public static final int b13 = 0x7f080093;

  public static final int b14 = 0x7f080094;

  public static final int b15 = 0x7f080095;

  public static final int b16 = 0x7f080096;

  public static final int b17 = 0x7f080097;

  public static final int b18 = 0x7f080098;

  public static final int b19 = 0x7f080099;

  public static final int b2 = 0x7f08009a;

  public static final int b3 = 0x7f08009b;

  public static final int b4 = 0x7f08009c;

  public static final int b5 = 0x7f08009d;

  public static final int b6 = 0x7f08009e;

  public static final int b7 = 0x7f08009f;

  public static final int b8 = 0x7f0800a0;

  public static final int b9 = 0x7f0800a1;

  /**
   * btn1 at 0xc7 precedes btn1_gray at 0xc8, which precedes btn2 at 0xc9, because a shorter prefix
   * sorts first and '_' sorts after '2'.
   */
  public static final int btn1 = 0x7f0800c7;

  public static final int btn1_gray = 0x7f0800c8;

  public static final int btn2 = 0x7f0800c9;

  public static final int btn3 = 0x7f0800ca;

  public static final int btn4 = 0x7f0800cb;

  public static final int btn5 = 0x7f0800cc;

  public static final int btn7 = 0x7f0800cd;

  /**
   * A suffix after btn7 places btn7_on (0xce) and btn7_seletor (0xcf) between btn7 and btn8.
   */
  public static final int btn7_on = 0x7f0800ce;

  public static final int btn7_seletor = 0x7f0800cf;

  public static final int btn8 = 0x7f0800d0;

  public static final int btn9 = 0x7f0800d1;

  /**
   * Indices skip from btn9 at 0xd1 to 0xd6, so the btn_ names do not continue directly after the
   * numbered buttons.
   */
  public static final int btn_name_next = 0x7f0800d6;

  public static final int btn_name_yellow = 0x7f0800d7;

  public static final int btn_pilly_pink = 0x7f0800d8;

  public static final int btn_pilly_red = 0x7f0800d9;

  public static final int btn_pilly_yellow = 0x7f0800da;

  public static final int btn_pilly_yellow2 = 0x7f0800db;

  public static final int btn_red_gray = 0x7f0800e0;

  public static final int btn_zhumian = 0x7f0800e1;

  /**
   * c-series worked order: c1 is 0xe2, c10 to c19 are 0xe3 to 0xec, c2 is 0xed, c20 to c29 are
   * 0xee to 0xf7, c3 is 0xf8, c30 to c35 are 0xf9 to 0xfe, and c4 to c9 are 0xff to 0x104.
   */
  public static final int c1 = 0x7f0800e2;

  public static final int c10 = 0x7f0800e3;

  public static final int c11 = 0x7f0800e4;

  public static final int c12 = 0x7f0800e5;

  public static final int c13 = 0x7f0800e6;

  public static final int c14 = 0x7f0800e7;

  public static final int c15 = 0x7f0800e8;

  public static final int c16 = 0x7f0800e9;

  public static final int c17 = 0x7f0800ea;

  public static final int c18 = 0x7f0800eb;

  public static final int c19 = 0x7f0800ec;

  public static final int c2 = 0x7f0800ed;

  public static final int c20 = 0x7f0800ee;

  public static final int c21 = 0x7f0800ef;

  public static final int c22 = 0x7f0800f0;

  public static final int c23 = 0x7f0800f1;

  public static final int c24 = 0x7f0800f2;

  public static final int c25 = 0x7f0800f3;

  public static final int c26 = 0x7f0800f4;

  public static final int c27 = 0x7f0800f5;

  public static final int c28 = 0x7f0800f6;

  public static final int c29 = 0x7f0800f7;

  public static final int c3 = 0x7f0800f8;

  public static final int c30 = 0x7f0800f9;

  public static final int c31 = 0x7f0800fa;

  public static final int c32 = 0x7f0800fb;

  public static final int c33 = 0x7f0800fc;

  public static final int c34 = 0x7f0800fd;

  public static final int c35 = 0x7f0800fe;

  public static final int c4 = 0x7f0800ff;

  public static final int c5 = 0x7f080100;

  public static final int c6 = 0x7f080101;

  public static final int c7 = 0x7f080102;

  public static final int c8 = 0x7f080103;

  public static final int c9 = 0x7f080104;

  public static final int camera_back = 0x7f080105;

  public static final int camera_back2 = 0x7f080106;

  public static final int camera_gallery = 0x7f080107;

  public static final int camera_gallery2 = 0x7f080108;

  public static final int camera_gallery3 = 0x7f080109;

  public static final int camera_switch = 0x7f08010a;

  public static final int camera_switch2 = 0x7f08010b;

  /**
   * '1' has a lower character code than '_', so cat_voice1 (0x10c) sorts before cat_voice_1
   * (0x10d), even though the names differ only by an underscore.
   */
  public static final int cat_voice1 = 0x7f08010c;

  /**
   * cat_voice_1 and cat_voice_2 come before cat_voice_animation and cat_voice_pink because digits
   * sort below lowercase letters.
   */
  public static final int cat_voice_1 = 0x7f08010d;

  public static final int cat_voice_2 = 0x7f08010e;

  public static final int cat_voice_animation = 0x7f08010f;

  public static final int cat_voice_pink = 0x7f080110;

  /**
   * After a gap from 0x110, the d-series starts at 0x124. d10 at 0x125 sits between d1 and d2, so
   * d1 plus 1 is d10.
   */
  public static final int d1 = 0x7f080124;

  public static final int d10 = 0x7f080125;

  public static final int d2 = 0x7f080126;

  public static final int d3 = 0x7f080127;

  public static final int d4 = 0x7f080128;

  public static final int d5 = 0x7f080129;

  public static final int d6 = 0x7f08012a;

  public static final int d7 = 0x7f08012b;

  public static final int d8 = 0x7f08012c;

  public static final int d9 = 0x7f08012d;

  public static final int delete = 0x7f08012e;

  /**
   * The index jumps from delete at 0x12e to 0x134 here.
   */
  public static final int dog_voice1 = 0x7f080134;

  public static final int dog_voice_animation = 0x7f080135;

  public static final int edge_stoke_gray = 0x7f080136;

  /**
   * filter0 to filter75 form one run from 0x137 to 0x182, but in string order. filter0 plus 2 is
   * 0x139, which is filter10, not filter2 at 0x143.
   */
  public static final int filter0 = 0x7f080137;

  public static final int filter1 = 0x7f080138;

  public static final int filter10 = 0x7f080139;

  public static final int filter11 = 0x7f08013a;

  public static final int filter12 = 0x7f08013b;

  public static final int filter13 = 0x7f08013c;

  public static final int filter14 = 0x7f08013d;

  public static final int filter15 = 0x7f08013e;

  public static final int filter16 = 0x7f08013f;

  public static final int filter17 = 0x7f080140;

  public static final int filter18 = 0x7f080141;

  public static final int filter19 = 0x7f080142;

  public static final int filter2 = 0x7f080143;

  public static final int filter20 = 0x7f080144;

  public static final int filter21 = 0x7f080145;

  public static final int filter22 = 0x7f080146;

  public static final int filter23 = 0x7f080147;

  public static final int filter24 = 0x7f080148;

  public static final int filter25 = 0x7f080149;

  public static final int filter26 = 0x7f08014a;

  public static final int filter27 = 0x7f08014b;

  public static final int filter28 = 0x7f08014c;

  public static final int filter29 = 0x7f08014d;

  public static final int filter3 = 0x7f08014e;

  public static final int filter30 = 0x7f08014f;

  public static final int filter31 = 0x7f080150;

  public static final int filter32 = 0x7f080151;

  public static final int filter33 = 0x7f080152;

  public static final int filter34 = 0x7f080153;

  public static final int filter35 = 0x7f080154;

  public static final int filter36 = 0x7f080155;

  public static final int filter37 = 0x7f080156;

  public static final int filter38 = 0x7f080157;

  public static final int filter39 = 0x7f080158;

  public static final int filter4 = 0x7f080159;

  public static final int filter40 = 0x7f08015a;

  public static final int filter41 = 0x7f08015b;

  public static final int filter42 = 0x7f08015c;

  public static final int filter43 = 0x7f08015d;

  public static final int filter44 = 0x7f08015e;

  public static final int filter45 = 0x7f08015f;

  public static final int filter46 = 0x7f080160;

  public static final int filter47 = 0x7f080161;

  public static final int filter48 = 0x7f080162;

  public static final int filter49 = 0x7f080163;

  public static final int filter5 = 0x7f080164;

  public static final int filter50 = 0x7f080165;

  public static final int filter51 = 0x7f080166;

  public static final int filter52 = 0x7f080167;

  public static final int filter53 = 0x7f080168;

  public static final int filter54 = 0x7f080169;

  public static final int filter55 = 0x7f08016a;

  public static final int filter56 = 0x7f08016b;

  public static final int filter57 = 0x7f08016c;

  public static final int filter58 = 0x7f08016d;

  public static final int filter59 = 0x7f08016e;

  /**
   * filter59 at 0x16e is followed directly by filter6 at 0x16f, then filter60 to filter69 at 0x170
   * to 0x179.
   */
  public static final int filter6 = 0x7f08016f;

  public static final int filter60 = 0x7f080170;

  public static final int filter61 = 0x7f080171;

  public static final int filter62 = 0x7f080172;

  public static final int filter63 = 0x7f080173;

  public static final int filter64 = 0x7f080174;

  public static final int filter65 = 0x7f080175;

  public static final int filter66 = 0x7f080176;

  public static final int filter67 = 0x7f080177;

  public static final int filter68 = 0x7f080178;

  public static final int filter69 = 0x7f080179;

  public static final int filter7 = 0x7f08017a;

  public static final int filter70 = 0x7f08017b;

  public static final int filter71 = 0x7f08017c;

  public static final int filter72 = 0x7f08017d;

  public static final int filter73 = 0x7f08017e;

  public static final int filter74 = 0x7f08017f;

  public static final int filter75 = 0x7f080180;

  /**
   * filter8 (0x181) and filter9 (0x182) close the run because single digits above 7 sort after
   * every two-digit name starting with 7.
   */
  public static final int filter8 = 0x7f080181;

  public static final int filter9 = 0x7f080182;

  /**
   * The food_type_ names take consecutive entries 0x183 to 0x18d in name order. Names are used as
   * they stand.
   */
  public static final int food_type_genjingleishucai = 0x7f080183;

  public static final int food_type_haixianlei = 0x7f080184;

  public static final int food_type_jianguolei = 0x7f080185;

  public static final int food_type_jungulei = 0x7f080186;

  public static final int food_type_lingshitiandian = 0x7f080187;

  public static final int food_type_roulei = 0x7f080188;

  public static final int food_type_shuiguo = 0x7f080189;

  public static final int food_type_tiaoweip = 0x7f08018a;

  public static final int food_type_yeleishucai = 0x7f08018b;

  public static final int food_type_yinpinlei = 0x7f08018c;

  public static final int food_type_zhushi = 0x7f08018d;

  /**
   * The index skips from food_type_zhushi at 0x18d to 0x195 here.
   */
  public static final int horizontal_dotted_line = 0x7f080195;

  public static final int ic_add1 = 0x7f080196;

  public static final int ic_btn_video_shop = 0x7f08019a;

  public static final int ic_btn_video_start = 0x7f08019b;

  public static final int ic_button_check_yellow = 0x7f08019c;

  public static final int ic_button_uncheck = 0x7f08019d;

  /**
   * ic_check (0x1a4) comes before ic_check0 and ic_check1 because a name that is a prefix of
   * another sorts first.
   */
  public static final int ic_check = 0x7f0801a4;

  public static final int ic_check0 = 0x7f0801a5;

  public static final int ic_check1 = 0x7f0801a6;

  public static final int ic_close = 0x7f0801a9;

  public static final int ic_default_cat = 0x7f0801aa;

  public static final int ic_default_dog = 0x7f0801ab;

  public static final int ic_female = 0x7f0801ac;

  public static final int ic_launcher_background = 0x7f0801ae;

  public static final int ic_launcher_foreground = 0x7f0801af;

  /**
   * The index skips from ic_lock at 0x1b0 to ic_male at 0x1b4.
   */
  public static final int ic_lock = 0x7f0801b0;

  public static final int ic_male = 0x7f0801b4;

  public static final int ic_man_uns = 0x7f0801b5;

  public static final int ic_sex_man = 0x7f0801bb;

  public static final int ic_woman_sele = 0x7f0801bc;

  public static final int ic_woman_uns = 0x7f0801bd;

  public static final int icon_sound1 = 0x7f0801be;

  public static final int icon_sound2 = 0x7f0801bf;

  public static final int language_sound = 0x7f0801c7;

  /**
   * The like_ names fill the unbroken range 0x1c8 to 0x1ef in name order. For example, like_jidan
   * (0x1cf) precedes like_jidanhuang (0x1d0), and like_shucai precedes like_shucaishuiguolei.
   */
  public static final int like_bingqiling = 0x7f0801c8;

  public static final int like_dami = 0x7f0801c9;

  public static final int like_fengmi = 0x7f0801ca;

  public static final int like_haixian = 0x7f0801cb;

  public static final int like_huashengjiang = 0x7f0801cc;

  public static final int like_huayecai = 0x7f0801cd;

  public static final int like_huluobo = 0x7f0801ce;

  public static final int like_jidan = 0x7f0801cf;

  public static final int like_jidanhuang = 0x7f0801d0;

  public static final int like_jiujing = 0x7f0801d1;

  public static final int like_kafeiyin = 0x7f0801d2;

  public static final int like_lanmei = 0x7f0801d3;

  public static final int like_mogu = 0x7f0801d4;

  public static final int like_mutangchun = 0x7f0801d5;

  public static final int like_nailao = 0x7f0801d6;

  public static final int like_neizang = 0x7f0801d7;

  public static final int like_niunai = 0x7f0801d8;

  public static final int like_niuyouguo = 0x7f0801d9;

  public static final int like_pingguo = 0x7f0801da;

  public static final int like_putao = 0x7f0801db;

  public static final int like_qiaokel = 0x7f0801dc;

  public static final int like_renleidefanshi = 0x7f0801dd;

  public static final int like_roulei = 0x7f0801de;

  public static final int like_sanwenyu = 0x7f0801df;

  public static final int like_shengrou = 0x7f0801e0;

  public static final int like_shourou = 0x7f0801e1;

  public static final int like_shucai = 0x7f0801e2;

  public static final int like_shucaishuiguolei = 0x7f0801e3;

  public static final int like_shuiguo = 0x7f0801e4;

  public static final int like_suannai = 0x7f0801e5;

  public static final int like_wandou = 0x7f0801e6;

  public static final int like_xiangjiao = 0x7f0801e7;

  public static final int like_xiaweiyiguo = 0x7f0801e8;

  public static final int like_yangcong = 0x7f0801e9;

  public static final int like_yanmaipian = 0x7f0801ea;

  public static final int like_yingtao = 0x7f0801eb;

  public static final int like_yugan = 0x7f0801ec;

  public static final int like_yugu = 0x7f0801ed;

  public static final int like_yumibang = 0x7f0801ee;

  public static final int like_zhurou = 0x7f0801ef;

  /**
   * A gap from 0x1ef opens the main_ block at 0x1fc. Within it, main_mine_1 and main_mine_2 sort
   * before main_mine_new because digits precede letters.
   */
  public static final int main_diary = 0x7f0801fc;

  public static final int main_home = 0x7f0801fd;

  public static final int main_home3 = 0x7f0801fe;

  public static final int main_mine = 0x7f0801ff;

  public static final int main_mine_1 = 0x7f080200;

  public static final int main_mine_2 = 0x7f080201;

  public static final int main_mine_new = 0x7f080202;

  public static final int main_pet_new = 0x7f080203;

  public static final int main_tool = 0x7f080204;

  public static final int main_tool_new = 0x7f080205;

  public static final int man_back_shape = 0x7f080206;

  /**
   * The photo_ group starts at 0x24a, well past man_back_shape at 0x206.
   */
  public static final int photo_camera_normal = 0x7f08024a;

  public static final int photo_camera_pressed = 0x7f08024b;

  public static final int photo_camera_selector = 0x7f08024c;

  public static final int photo_cancel_normal = 0x7f08024d;

  public static final int photo_cancel_pressed = 0x7f08024e;

  public static final int photo_cancel_selector = 0x7f08024f;

  public static final int photo_gallery_normal = 0x7f080250;

  public static final int photo_gallery_pressed = 0x7f080251;

  public static final int photo_gallery_selector = 0x7f080252;

  public static final int play_animation = 0x7f080253;

  public static final int radio_button_red = 0x7f080254;

  public static final int radio_button_yellow = 0x7f080255;

  public static final int rotate = 0x7f080256;

  public static final int sb_bar = 0x7f080259;

  public static final int sb_bars = 0x7f08025a;

  /**
   * setwallpaper at 0x25c skips one index after sb_bars at 0x25a.
   */
  public static final int setwallpaper = 0x7f08025c;

  public static final int shape_animal_record = 0x7f08025d;

  public static final int shape_award_bottom = 0x7f08025e;

  public static final int shape_award_top = 0x7f08025f;

  public static final int shape_blue_light_radius15 = 0x7f080260;

  public static final int shape_blue_light_radius30 = 0x7f080261;

  public static final int shape_blue_new_radius24 = 0x7f080262;

  /**
   * shape_blue_radius (0x263) comes before shape_blue_radius10 and shape_blue_radius24, again
   * following the prefix-first rule.
   */
  public static final int shape_blue_radius = 0x7f080263;

  public static final int shape_blue_radius10 = 0x7f080264;

  public static final int shape_blue_radius24 = 0x7f080265;

  public static final int shape_choisevip = 0x7f080266;

  public static final int shape_deep_blue_radius24 = 0x7f080267;

  public static final int shape_edietext_bg = 0x7f080268;

  public static final int shape_gray_radius10 = 0x7f080269;

  public static final int shape_gray_radius15 = 0x7f08026a;

  public static final int shape_gray_radius45 = 0x7f08026b;

  public static final int shape_gray_radius5 = 0x7f08026c;

  public static final int shape_grayee_radius45 = 0x7f08026d;

  public static final int shape_man_record = 0x7f08026e;

  public static final int shape_notchoicevip = 0x7f08026f;

  public static final int shape_orange_light_radius30 = 0x7f080270;

  public static final int shape_orange_light_radius45 = 0x7f080271;

  public static final int shape_orange_radius10 = 0x7f080272;

  public static final int shape_orange_radius30 = 0x7f080273;

  /**
   * shape_orange_radius5 at 0x274 is followed by its _stroke (0x275) and _transparent (0x276)
   * variants before any other orange shape.
   */
  public static final int shape_orange_radius5 = 0x7f080274;

  public static final int shape_orange_radius5_stroke = 0x7f080275;

  public static final int shape_orange_radius5_transparent = 0x7f080276;

  public static final int shape_people_bg = 0x7f080277;

  public static final int shape_people_r10 = 0x7f080278;

  public static final int shape_pet_bg = 0x7f080279;

  public static final int shape_pink_radius15 = 0x7f08027a;

  public static final int shape_recommend = 0x7f08027b;

  public static final int shape_red_light_radius15 = 0x7f08027c;

  public static final int shape_red_light_radius35 = 0x7f08027d;

  public static final int shape_red_pilly_stroke = 0x7f08027e;

  public static final int shape_red_radius10 = 0x7f08027f;

  public static final int shape_red_radius15 = 0x7f080280;

  public static final int shape_red_radius24 = 0x7f080281;

  public static final int shape_red_radius35 = 0x7f080282;

  public static final int shape_red_radius5 = 0x7f080283;

  public static final int shape_red_radius5_stroke = 0x7f080284;

  public static final int shape_red_radius5_transparent = 0x7f080285;

  public static final int shape_red_top_radius15 = 0x7f080286;

  public static final int shape_share_btn = 0x7f080287;

  public static final int shape_transparent_black_radius = 0x7f080288;

  public static final int shape_white_radius15 = 0x7f080289;

  public static final int shape_white_radius16 = 0x7f08028a;

  public static final int shape_white_radius20 = 0x7f08028b;

  public static final int shape_white_top_radius15 = 0x7f08028c;

  public static final int shape_white_top_radius40 = 0x7f08028d;

  public static final int shape_write_radius30_stroke = 0x7f08028e;

  public static final int shape_yellow_light_radius15 = 0x7f08028f;

  /**
   * shape_yellow_new_radius24 (0x290) precedes shape_yellow_neww_radius24 (0x291) because '_' has
   * a lower character code than 'w'. These are two distinct resources despite the similar names.
   */
  public static final int shape_yellow_new_radius24 = 0x7f080290;

  public static final int shape_yellow_neww_radius24 = 0x7f080291;

  public static final int shape_yellow_radius15 = 0x7f080292;

  public static final int shape_yellow_radius24 = 0x7f080293;

  public static final int shape_yellow_radius30 = 0x7f080294;

  public static final int shape_yellow_radius5 = 0x7f080295;

  public static final int shape_yellow_radius5_stroke = 0x7f080296;

  public static final int shape_yellow_radius5_transparent = 0x7f080297;

  public static final int shape_yellow_top_radius15 = 0x7f080298;

  public static final int share_circle_friends = 0x7f080299;

  public static final int share_qq = 0x7f08029a;

  public static final int share_qq_space = 0x7f08029b;

  public static final int share_wechet = 0x7f08029c;

  public static final int suofang = 0x7f08029e;

  /**
   * switch_track (0x29f) is followed by switch_track_off, switch_track_on and
   * switch_track_on_yellow before switch_track_yellow at 0x2a3.
   */
  public static final int switch_track = 0x7f08029f;

  public static final int switch_track_off = 0x7f0802a0;

  public static final int switch_track_on = 0x7f0802a1;

  public static final int switch_track_on_yellow = 0x7f0802a2;

  public static final int switch_track_yellow = 0x7f0802a3;

  public static final int switch_white_circle = 0x7f0802a4;

  public static final int switch_white_circle_normal = 0x7f0802a5;

  /**
   * switch_white_circle_normal1 (0x2a6) sits right after switch_white_circle_normal (0x2a5) and
   * before the _selected names.
   */
  public static final int switch_white_circle_normal1 = 0x7f0802a6;

  public static final int switch_white_circle_selected = 0x7f0802a7;

  public static final int switch_white_circle_selected_yellow = 0x7f0802a8;

  public static final int switch_white_circle_selector = 0x7f0802a9;

  public static final int switch_white_circle_selector_new = 0x7f0802aa;

  public static final int take_photo2 = 0x7f0802ab;

  public static final int text_underline = 0x7f0802ad;

  public static final int time_seletor = 0x7f0802ae;

  public static final int tool_choose_animal = 0x7f0802af;

  public static final int tool_choose_animal2 = 0x7f0802b0;

  public static final int tooltop1 = 0x7f0802b3;

  public static final int tooltop2 = 0x7f0802b4;

  /**
   * The index skips from up at 0x2b5 to virtualization at 0x2b7.
   */
  public static final int up = 0x7f0802b5;

  public static final int virtualization = 0x7f0802b7;

  public static final int white_shape = 0x7f0802b8;

  /**
   * At 0x2b9, this is the largest drawable ID listed. As with every entry, a lookup must use the
   * constant, since a hand-typed value that matches no resource fails with
   * Resources.NotFoundException.
   */
  public static final int woman_back_shape = 0x7f0802b9;
}
