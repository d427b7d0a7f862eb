/*
 * Keeps encrypted strings in a per-Context store, keyed by filename and key, and reads encrypted
 * fields out of JSON text that ConfigReader returns for a name. Values pass through CryptoUtil
 * with CryptoUtil.getKey() in both directions. Every method returns quietly on empty names or any
 * Throwable, and reads then give null. The two JSON methods share the class lock, so they never
 * run at the same time.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import securecrypto.CryptoUtil;
import securestore.ConfigReader;
import securestore.ContextStore;
import securestore.StorageEnvironment;
import textutil.StringChecks;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {

  /**
   * Null comes back for a null context, empty names, a missing entry (the "" default reads as
   * empty) or any throw, decryption included.
   */
  public static String a(Context context, String filename, String key) {
    if (context == null) {
      return null;
    }
    if (StringChecks.isEmpty(filename) || StringChecks.isEmpty(key)) {
      return null;
    }

    try {
      String encryptedValue = ContextStore.getString(context, filename, key, "");
      if (StringChecks.isEmpty(encryptedValue)) {
        return null;
      }

      return CryptoUtil.decrypt(CryptoUtil.getKey(), encryptedValue);
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * A null context or empty names make this a no-op; failures are swallowed, so callers get no
   * signal.
   */
  public static void a(Context context, String filename, String key, String value) {
    if (StringChecks.isEmpty(filename) || StringChecks.isEmpty(key) || context == null) {
      return;
    }
    try {
      String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
      Map<String, String> map = new HashMap<>();
      map.put(key, encrypted);
      ContextStore.putAll(context, filename, map);
    } catch (Throwable ignored) {

    }
  }

  /**
   * Puts the encrypted value into the JSON read for key, using a fresh object if that text is
   * absent or unparsable. It then clears the system property named key and deletes
   * .SystemConfig/key on external storage if that is an existing file.
   */
  public static void a(String key, String tag, String value) {
    synchronized (a_2.class) {
      if (StringChecks.isEmpty(key) || StringChecks.isEmpty(tag)) {
        return;
      }
      try {
        String config = ConfigReader.read(key);
        JSONObject object = new JSONObject();
        if (StringChecks.isNotEmpty(config)) {
          try {
            object = new JSONObject(config);
          } catch (Exception ex) {
            object = new JSONObject();
          }
        }
        object.put(tag, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
        object.toString();
        try {
          System.clearProperty(key);
        } catch (Throwable ignored) {

        }
        if (StorageEnvironment.isExternalAvailable()) {
          String path = ".SystemConfig" + File.separator + key;
          try {
            if (StorageEnvironment.isExternalAvailable()) {
              File file = new File(Environment.getExternalStorageDirectory(), path);
              if (file.exists() && file.isFile()) {
                file.delete();
              }
            }
          } catch (Exception e) {

          }
        }
      } catch (Throwable ignored) {

      }
    }
  }

  /**
   * A missing field makes getString throw, which ends in null just like bad JSON or a failed
   * decrypt.
   */
  public static String a(String filename, String key) {
    synchronized (a_2.class) {
      if (StringChecks.isEmpty(filename) || StringChecks.isEmpty(key)) {
        return null;
      }

      try {
        String value = ConfigReader.read(filename);
        if (StringChecks.isEmpty(value)) {
          return null;
        }

        JSONObject object = new JSONObject(value);
        String s = object.getString(key);
        if (StringChecks.isEmpty(s)) {
          return null;
        } else {
          return CryptoUtil.decrypt(CryptoUtil.getKey(), s);
        }
      } catch (Throwable ignored) {
        return null;
      }
    }
  }
}
