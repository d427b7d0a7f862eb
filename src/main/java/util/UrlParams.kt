package util

import android.net.Uri

/**
 * The query parameters of a URL, in order (a repeated name keeps its last value).
 */
object UrlParams {
    fun parse(url: String): Map<String, String> {
        val uri = Uri.parse(url)
        val params = LinkedHashMap<String, String>()
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameters(name).lastOrNull() ?: ""
        }
        return params
    }
}
