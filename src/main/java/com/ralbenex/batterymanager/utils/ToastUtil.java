/*
 * Shows short, centred toasts through one Toast kept in a static field, so a new message replaces
 * the text of the current toast instead of queueing another. The toast is built on the application
 * instance, and the context argument goes unused.
 */
package com.ralbenex.batterymanager.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ralbenex.batterymanager.BaseApp;

public class ToastUtil {
    public static Toast   toast;

    @SuppressLint("ShowToast")
    public static void showToast(Context context, String toastString) {
        if (toast == null) {
            toast = Toast.makeText(BaseApp.getInstance(), toastString, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(toastString);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showToastIfNotEmpty(String toastString) {
        if (!TextUtils.isEmpty(toastString)) {
            showToast(BaseApp.getInstance(), toastString);
        }
    }

    /**
     * Posts to the activity's UI thread so worker threads can show a toast. Null or empty text is
     * skipped.
     */
    public static void showToastOnUiThread(Activity activity, final String toastString) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToastIfNotEmpty(toastString);
            }
        });
    }
}
