// Stand-in for GT (com.gsls.gt, a JitPack library, not served): the called members only, under the names
// the code calls (toast, err, and b0_2 = attach a WebViewClient / its base class g_2).
package com.gsls.gt;

import android.app.Application;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class GT {
    private static final String TAG = "GT";

    public static void toast(Object msg) {
        Application app = currentApplication();
        if (app != null && msg != null) Toast.makeText(app, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public static void err(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void err(Object tag, Object msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static class b0_2 {
        public static void f(WebView webView, WebViewClient client) {
            webView.setWebViewClient(client);
        }

        public static class g_2 extends WebViewClient {
        }
    }
}
