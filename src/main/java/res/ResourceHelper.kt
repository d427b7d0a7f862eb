package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Resource look-ups that tolerate a missing id (0 gives null). */
object ResourceHelper {
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
        if (id == 0) null else ContextCompat.getDrawable(context, id)
}
