package com.ralbenex.batterymanager.utils;

/**
 * Password character rule: only letters and digits are allowed. Both names answer true when the
 * text holds any other character.
 */
public class FontCheckUtil {

    public static boolean hasFontType(String text) {
        return isFontTypeInvalid(text);
    }

    public static boolean isFontTypeInvalid(String text) {
        return text != null && !text.matches("[A-Za-z0-9]*");
    }
}
