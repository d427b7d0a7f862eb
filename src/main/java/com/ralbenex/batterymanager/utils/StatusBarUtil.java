/*
 * Colours the status bar, asks for dark status bar icons, and lets content sit under a translucent
 * bar. setTranslucentForView runs the steps in order: it makes the bar transparent and lets the
 * layout reach behind it, adds or updates a black overlay one bar tall in the content root, and
 * pushes a chosen view down by the bar height, only once per view. The icon setters reach vendor
 * window fields by reflection and do nothing when those fields are absent.
 */
package com.ralbenex.batterymanager.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fullstack.AnimalTranslator.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * View tag key. A true value marks a view whose top margin already includes the status bar
     * height, so repeated calls do not add it twice.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;
    /**
     * Clears the translucent flag so setStatusBarColor takes effect. statusAlpha darkens the
     * colour instead of making it see-through, so the bar stays opaque.
     */
    public static void setStatusBarColor2(Activity activity, int statusColor, int statusAlpha) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        statusColor = darkenColor(statusColor, statusAlpha);
        activity.getWindow().setStatusBarColor(statusColor);
    }

    /**
     * Runs both vendor hooks, then ORs the standard light-status-bar flag into the current
     * visibility so the other flags survive.
     */
    @TargetApi(23)
    public static void setStatusBarLightMode(Activity activity) {
        setMiuiStatusBarDarkMode(activity,true);
        setMeizuStatusBarDarkMode(activity,true);
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // On systems without this class, forName throws and the catch ignores it. The flag is
            // passed as the mask, with itself or 0 as the value, so darkmode decides between set
            // and cleared.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // 非 MIUI 系统时忽略
        }
    }

    public static void setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static field, hence getInt(null). The attributes object is edited in
            // place and handed back through setAttributes so the change applies.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // 非魅族系统时忽略
        }
    }


    /**
     * Scales each RGB channel by 1 - amount/255 with rounding and returns the colour fully opaque,
     * dropping the input alpha. Example: a channel of 200 with amount 51 gives a factor of 0.8,
     * then 160.5, stored as 160.
     */
    public static int darkenColor(int color, int amount) {
        if (amount == 0) {
            return color;
        }
        float alpha = 1 - amount / 255.0f;
        int red = (int) (((color >> 16) & 0xFF) * alpha + 0.5);
        int green = (int) (((color >> 8) & 0xFF) * alpha + 0.5);
        int blue = (int) (((color) & 0xFF) * alpha + 0.5);
        return Color.argb(0xFF, red, green, blue);
    }
    public static int getStatusBarHeight(Context context) {
        int resourceId = context
                .getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }
    /**
     * Height of the navigation bar, 0 when the system has none.
     */
    public static int getNavigationBarHeight(Context context) {
        int resourceId = context
                .getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
    public static void setTranslucentForView (Activity activity, int statusBarAlpha, View fitsView) {
        setTranslucentStatus(activity);
        addTranslucentView(activity, statusBarAlpha);
        if (fitsView == null) {
            return;
        }

        Object haveSetOffset = fitsView.getTag(TAG_KEY_HAVE_SET_OFFSET);
        if (haveSetOffset != null && (Boolean) haveSetOffset) {
            return;
        }

        // Assumes the view has margin layout params. The top margin grows by the bar height
        // because the layout now starts under the bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)fitsView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                layoutParams.topMargin + getStatusBarHeight(activity),
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        fitsView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);

    }

    /**
     * Black view, full width and one status bar tall, whose alpha is statusBarAlpha (0 clear to
     * 255 opaque). It carries a fixed id so addTranslucentView can find it again.
     */
    public static View createTranslucentView(Activity activity, int statusBarAlpha) {

        View trunslucentView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        trunslucentView.setLayoutParams(params);
        trunslucentView.setBackgroundColor(Color.argb(statusBarAlpha,0, 0, 0));
        trunslucentView.setId(R.id.statusbarutil_translucent_view);

        return trunslucentView;

    }
    /**
     * Reuses an overlay already in the content root by showing it and updating its alpha, so
     * repeated calls never stack views. Otherwise it appends a new one as the last child.
     */
    public static void addTranslucentView(Activity activity, int statusBarAlpha) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View translucentView = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if (translucentView != null) {
            if (translucentView.getVisibility() == View.GONE) {
                translucentView.setVisibility(View.VISIBLE);
            }
            translucentView.setBackgroundColor(Color.argb(statusBarAlpha,0, 0, 0));
        }else {
            contentView.addView(createTranslucentView(activity, statusBarAlpha));
        }
    }

    /**
     * Replaces the decor view's whole visibility flag set instead of ORing into it, so a
     * light-status-bar flag set earlier is dropped.
     */
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
