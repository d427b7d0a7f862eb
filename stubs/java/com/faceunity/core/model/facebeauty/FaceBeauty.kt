// Stand-in for the FaceUnity SDK (com.faceunity:core, not served): the beauty/filter model. It keeps
// the settings; the stand-in renderer hands frames on unchanged. Member names as the app calls them:
// o/l = set/get filter intensity, p = filter name, j = enable.
package com.faceunity.core.model.facebeauty

import render.RenderConfig

class FaceBeauty(val config: RenderConfig) {
    var filterName: String = "origin"
        private set
    var filterIntensity: Double = 0.0
        private set
    var enable: Boolean = false
        private set

    fun o(intensity: Double) {
        filterIntensity = intensity
    }

    fun l(): Double = filterIntensity

    fun p(name: String) {
        filterName = name
    }

    fun j(enable: Boolean) {
        this.enable = enable
    }
}
