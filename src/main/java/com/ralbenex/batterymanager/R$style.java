/*
 * Maps style and theme names to the int IDs passed wherever a style resource is expected.
 */
package com.ralbenex.batterymanager;

public final class R$style {
    public static final int BottomSheetDialogStyle = 2131886373;
    public static final int Theme_Base = 2131886684;
    public static final int Theme_BatteryManager = 2131886685;
    public static final int transparentFrameWindowStyle = 2131887283;
}
