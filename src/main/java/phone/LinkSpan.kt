/*
 * A ClickableSpan that passes taps to the given lambda and, on every draw, resolves its color
 * resource against the app context from Utils.getApp().
 */
package phone

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * A tappable part of a text, drawn in [colorRes] without underline.
 */
class LinkSpan(@ColorRes private val colorRes: Int, private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(Utils.getApp(), colorRes)
        ds.isUnderlineText = false
    }
}
