// Stand-in for the Alipay security SDK's value cipher (com.alipay.apmobilesecuritysdk, not served):
// values are kept Base64-encoded under a key made for this install; nothing hidden is decoded here.
package securecrypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class CryptoUtil {
    private static final String KEY = UUID.randomUUID().toString();

    private CryptoUtil() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
