/*
 * Maps the app's color resource names to integer IDs that share the 0x7f06 prefix. Code turns each
 * ID into an actual color through Resources or ContextCompat before drawing with it.
 */
package com.ralbenex.batterymanager;

public final class R$color {
  /**
   * Names sort by character code, so capitalised names such as ColorThemes (entry 0x0000) come
   * before lowercase ones like background (0x0039).
   */
  public static final int ColorThemes = 0x7f060000;

  public static final int ColorThemesNew = 0x7f060001;

  public static final int ColorThemesPink = 0x7f060002;

  /**
   * The index jumps from 0x0002 to 0x0039 here, so adding an offset to one color ID does not reach
   * another color.
   */
  public static final int background = 0x7f060039;

  public static final int bg_gray = 0x7f06003e;

  public static final int black = 0x7f06004c;

  public static final int black2 = 0x7f06004d;

  public static final int black3 = 0x7f06004e;

  public static final int blue = 0x7f06004f;

  public static final int camera_yellow = 0x7f06007c;

  public static final int checked0 = 0x7f060081;

  public static final int colorOrange = 0x7f060082;

  public static final int detail = 0x7f0600df;

  public static final int fg_home_bg = 0x7f0600e6;

  public static final int fg_home_more = 0x7f0600e7;

  public static final int fg_home_title = 0x7f0600e8;

  public static final int gray = 0x7f0600eb;

  public static final int gray_66 = 0x7f0600f1;

  public static final int gray_ab = 0x7f0600f5;

  public static final int gray_line_color = 0x7f0600f6;

  public static final int hint = 0x7f060115;

  public static final int home_checked = 0x7f060116;

  public static final int main_checked = 0x7f0602ee;

  public static final int main_new_checked = 0x7f0602ef;

  public static final int pink = 0x7f0603dc;

  public static final int purple_200 = 0x7f0603f4;

  public static final int purple_500 = 0x7f0603f8;

  public static final int purple_700 = 0x7f0603fa;

  public static final int red_300 = 0x7f060405;

  public static final int share_color = 0x7f060417;

  public static final int teal_200 = 0x7f06041f;

  public static final int teal_700 = 0x7f060425;

  public static final int textGrayBackground = 0x7f06042c;

  /**
   * The text_ entries keep the same order: suffixes that start with a digit come before letters,
   * giving text_1 at 0x042d through text_99 at 0x0431, then text_blue at 0x0432.
   */
  public static final int text_1 = 0x7f06042d;

  public static final int text_33 = 0x7f06042e;

  public static final int text_4B = 0x7f06042f;

  public static final int text_66 = 0x7f060430;

  public static final int text_99 = 0x7f060431;

  public static final int text_blue = 0x7f060432;

  public static final int text_default = 0x7f060433;

  public static final int text_gray = 0x7f060434;

  public static final int text_red = 0x7f060435;

  public static final int tooltitle = 0x7f060439;

  public static final int transparent = 0x7f06043b;

  public static final int tv_man_hint = 0x7f06043c;

  public static final int tv_pet_hint = 0x7f06043d;

  public static final int virtualization_process = 0x7f06043e;

  public static final int wallpaper_checked = 0x7f06043f;

  /**
   * This value is an ID, not an ARGB color. Passed straight to a color setter, 0x7f060440 would be
   * read as a color with alpha 0x7f instead of the resource's defined color.
   */
  public static final int white = 0x7f060440;

  public static final int yellow = 0x7f060443;

  public static final int yes_no = 0x7f060452;
}
