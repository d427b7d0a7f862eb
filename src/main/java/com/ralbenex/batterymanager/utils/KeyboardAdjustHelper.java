/*
 * Lifts a view by the soft keyboard's height each time a root view lays out again, so the content
 * stays above the keyboard. The constructor caches the display height in a static field shared by
 * all instances, and only on the first call that finds it at 0. bindKeyboardTranslation then adds
 * a global layout listener that compares that height with the window's visible frame.
 */
package com.ralbenex.batterymanager.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardAdjustHelper {
    public View rootView;
    public static int screenHeight;
    public Activity activity;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardAdjustHelper(Activity activity) {
        this.activity = activity;
        if (screenHeight == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);
            screenHeight = displaySize.y;
        }
    }

    public void bindKeyboardTranslation(View root, View translateView) {
        this.rootView = root;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                activity.getWindow()
                        .getDecorView()
                        .getWindowVisibleDisplayFrame(rect);
                // Example: a 2000 px screen and a 1200 px visible frame give 800, and 800 > 2000/3
                // = 666, so the view moves up 800 px at once. Smaller gaps, such as a status bar
                // alone, fall under the third and return it to 0.
                int keyboardHeight = screenHeight - (rect.bottom - rect.top);
                boolean shown = keyboardHeight > ( screenHeight / 3 );
                if (shown) {
                    translateView.animate().translationY(-keyboardHeight).setDuration(0).start();
                } else {
                    translateView.animate().translationY(0).start();
                }
            }
        };
        this.rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this.layoutListener);
    }
}
