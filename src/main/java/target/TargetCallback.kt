/*
 * Start, error and success callbacks taking an optional Drawable; each one does nothing by
 * default.
 */
package target

import android.graphics.drawable.Drawable

interface TargetCallback {

    fun onStart(drawable: Drawable?){}


    fun onError(drawable: Drawable?){}

    fun onSuccess(drawable: Drawable?){}

}
