// Stand-in for the FaceUnity SDK (com.faceunity:core, not served): registration of the renderer.
// There is no licence server or native engine here: registration always succeeds at once.
package com.faceunity.core.faceunity

import android.content.Context
import callback.FaceUnityInitListener

object FURenderManager {
    @JvmStatic
    var context: Context? = null
        private set

    /** Registers with the auth data ([FaceBundleLoader]); the listener hears the result. */
    @JvmStatic
    fun c(context: Context, auth: ByteArray, listener: FaceUnityInitListener) {
        this.context = context.applicationContext
        listener.onInitSuccess(200, "success")
    }
}
