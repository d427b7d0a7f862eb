package textutil

import android.text.Html
import android.text.Spanned

/** The text read as HTML (links, bold, line breaks), for the membership page's notes. */
fun toHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
