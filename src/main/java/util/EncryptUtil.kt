package util

import android.util.Base64

/**
 * Wraps request parameters for the account server's "encData" field. The app's own cipher is not
 * in the tree; the JSON travels URL-safe Base64 encoded (GsonConverterFactory reads answers the same way).
 */
object EncryptUtil {
    fun encrypt(data: String): String? {
        return Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /** Throws IllegalArgumentException when [data] is not such a text (the caller then reads it raw). */
    fun decrypt(data: String): String {
        return String(Base64.decode(data, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
    }
}
