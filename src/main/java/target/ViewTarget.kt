/*
 * Callback target tied to a specific View subtype, which it exposes as view.
 */
package target

import android.view.View

interface ViewTarget<out T : View> : TargetCallback{

    val view : T
}
