/*
 * Holds attribute ID arrays for custom views, together with index constants into those arrays. An
 * array is passed to obtainStyledAttributes, and each index picks one value from the TypedArray
 * that call returns. Each index constant is its attribute's position in the matching array, so the
 * two must change together.
 */
package com.ralbenex.batterymanager;

public final class R$styleable {
    public static final int CharIndexView_charTextColor = 0;
    public static final int CharIndexView_indexTextColor = 1;
    public static final int CharIndexView_indexTextSize = 2;
    /**
     * CharIndexView_indexTextSize = 2 reads CharIndexViewAttrs[2], which is 2130969217, and the
     * three indices 0 to 2 cover all three entries.
     */
    public static final int[] CharIndexViewAttrs = {2130968771, 2130969216, 2130969217};
    /**
     * ChatAttrs has twelve entries, matched by the chat_ indices 0 to 11 below; chat_stroke_width
     * = 11 is its last slot, 2130969830.
     */
    public static final int[] ChatAttrs = {2130968646, 2130968647, 2130968648, 2130968649, 2130968905, 2130969105, 2130969170, 2130969233, 2130969587, 2130969588, 2130969829, 2130969830};
    /**
     * radiusConstraintLayout_layout_radius and ScrollFloatinigButton_scrollEnable are both 0, each
     * naming the only entry of its one-element array.
     */
    public static final int[] RadiusConstraintLayoutAttrs = {2130969345};
    public static final int[] RoundImageViewAttrs = {
        2130968711,
        2130968712,
        2130968944,
        2130968945,
        2130969352,
        2130969353,
        2130969600,
        2130969623,
        2130969624
    };
    public static final int[] ScrollFloatinigButtonAttrs = {2130969637};
    public static final int voiceView_fineness = 0;
    public static final int voiceView_lineSpeed = 1;
    public static final int voiceView_maxVolume = 2;
    public static final int voiceView_middleLine = 3;
    public static final int voiceView_middleLineHeight = 4;
    public static final int voiceView_rectInitHeight = 5;
    public static final int voiceView_rectSpace = 6;
    public static final int voiceView_rectWidth = 7;
    public static final int voiceView_sensibility = 8;
    public static final int voiceView_viewMode = 9;
    public static final int voiceView_voiceLine = 10;
    /**
     * VoiceViewAttrs has eleven entries for the voiceView_ indices 0 to 10, so voiceView_viewMode
     * = 9 reads 2130970048. Inserting an attribute into the array without renumbering the indices
     * after it would make each later index read its neighbour's value.
     */
    public static final int[] VoiceViewAttrs = {
        2130969106,
        2130969360,
        2130969445,
        2130969457,
        2130969458,
        2130969613,
        2130969614,
        2130969615,
        2130969649,
        2130970048,
        2130970055
    };
    public static final int chat_arrow_direction = 0;
    public static final int chat_arrow_height = 1;
    public static final int chat_arrow_up_distance = 2;
    public static final int chat_arrow_width = 3;
    public static final int chat_conner_radius = 4;
    public static final int chat_fill_color = 5;
    public static final int chat_has_stroke = 6;
    public static final int chat_is_arrow_center = 7;
    public static final int chat_press_fill_color = 8;
    public static final int chat_press_stroke_color = 9;
    public static final int chat_stroke_color = 10;
    public static final int chat_stroke_width = 11;
    public static final int radiusConstraintLayout_layout_radius = 0;
    public static final int RoundImageView_border_color = 0;
    public static final int RoundImageView_border_width = 1;
    public static final int RoundImageView_corner_x = 2;
    public static final int RoundImageView_corner_y = 3;
    public static final int RoundImageView_leftBottomRadius = 4;
    public static final int RoundImageView_leftTopRadius = 5;
    public static final int RoundImageView_radius = 6;
    public static final int RoundImageView_rightBottomRadius = 7;
    public static final int RoundImageView_rightTopRadius = 8;
    public static final int ScrollFloatinigButton_scrollEnable = 0;
}
