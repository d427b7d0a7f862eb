/*
 * Holds the integer IDs of the app's array resources, which code passes to the Resources array
 * getters to load each list.
 */
package com.ralbenex.batterymanager;

public final class R$array {
  /**
   * Android resource IDs pack a package byte, a type byte and an entry index, so this one is type
   * 0x03, entry 0.
   */
  public static final int imageNames = 0x7f030000;

  public static final int name_des = 0x7f030001;

  public static final int new_toolList = 0x7f030002;

  public static final int new_toolList_oppo = 0x7f030003;

  public static final int timeList = 0x7f030004;

  public static final int toolList = 0x7f030005;

  public static final int toolList_oppo = 0x7f030006;

  public static final int translationList = 0x7f030007;

  public static final int tyroList = 0x7f030008;

  public static final int week = 0x7f030009;
}
