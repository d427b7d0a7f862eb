/*
 * Lists the integer IDs of the attribute resources the app defines, which layouts, themes and
 * custom views refer to by name. Every ID shares the 0x7f04 prefix and differs only in its low
 * 16-bit entry index.
 */
package com.ralbenex.batterymanager;

public final class R$attr {
  /**
   * Entries rise in name order. arrow_direction is 0x46, and the next three arrow_ names take 0x47
   * to 0x49, so the IDs follow the alphabet rather than any grouping by purpose.
   */
  public static final int arrow_direction = 0x7f040046;

  public static final int arrow_height = 0x7f040047;

  public static final int arrow_up_distance = 0x7f040048;

  public static final int arrow_width = 0x7f040049;

  public static final int charTextColor = 0x7f0400c3;

  public static final int conner_radius = 0x7f040149;

  public static final int fill_color = 0x7f040211;

  public static final int fineness = 0x7f040212;

  public static final int has_stroke = 0x7f040252;

  public static final int indexTextColor = 0x7f040280;

  public static final int indexTextSize = 0x7f040281;

  public static final int is_arrow_center = 0x7f040291;

  /**
   * Indices skip values, as the jump from layout_radius 0x301 to leftBottomRadius 0x308 shows. No
   * ID can be worked out from a neighbour, so code must always use the named constant.
   */
  public static final int layout_radius = 0x7f040301;

  public static final int leftBottomRadius = 0x7f040308;

  public static final int leftTopRadius = 0x7f040309;

  public static final int lineSpeed = 0x7f040310;

  public static final int maxVolume = 0x7f040365;

  public static final int middleLine = 0x7f040371;

  public static final int middleLineHeight = 0x7f040372;

  public static final int press_fill_color = 0x7f0403f3;

  public static final int press_stroke_color = 0x7f0403f4;

  public static final int radius = 0x7f040400;

  public static final int rectInitHeight = 0x7f04040d;

  public static final int rectSpace = 0x7f04040e;

  public static final int rectWidth = 0x7f04040f;

  public static final int rightBottomRadius = 0x7f040417;

  public static final int rightTopRadius = 0x7f040418;

  public static final int scrollEnable = 0x7f040425;

  public static final int sensibility = 0x7f040431;

  public static final int stroke_color = 0x7f0404e5;

  public static final int stroke_width = 0x7f0404e6;

  public static final int viewMode = 0x7f0405c0;

  public static final int voiceLine = 0x7f0405c7;
}
