package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link span drawn in the given colour, without underline, that runs action on a tap. */
class ClickableColorSpan(private val color: Int, private val action: (View) -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        action(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
