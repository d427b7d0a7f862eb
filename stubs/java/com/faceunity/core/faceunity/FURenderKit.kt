// Stand-in for the FaceUnity SDK (com.faceunity:core, not served): the render kit that holds the
// beauty model in the render chain. Member names are the ones the app calls: p.a() = getInstance,
// p(faceBeauty) = setFaceBeauty, i() = release.
package com.faceunity.core.faceunity

import com.faceunity.core.model.facebeauty.FaceBeauty

class FURenderKit private constructor() {
    var faceBeauty: FaceBeauty? = null
        private set

    /** Puts the model in the render chain; null when its bundle can't be read from the assets. */
    fun p(beauty: FaceBeauty?): FaceBeauty? {
        if (beauty == null) return null
        val ctx = FURenderManager.context ?: return null
        val ok = try {
            ctx.assets.open(beauty.config.path).use { true }
        } catch (e: Exception) {
            false
        }
        faceBeauty = if (ok) beauty else null
        return faceBeauty
    }

    fun i() {
        faceBeauty = null
    }

    companion object p {
        private val instance = FURenderKit()

        @JvmStatic
        fun a(): FURenderKit = instance
    }
}
