/*
 * Gives integer IDs for two dimension resources, resolved with Resources.getDimension.
 */
package com.ralbenex.batterymanager;

public final class R$dimen {
  public static final int pet_language_default = 0x7f07051a;

  public static final int pet_language_small = 0x7f07051b;
}
