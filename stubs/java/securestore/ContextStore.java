// Stand-in for the Alipay security SDK's per-app store (not served): one SharedPreferences file
// per name.
package securestore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class ContextStore {
    private ContextStore() {
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putAll(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
