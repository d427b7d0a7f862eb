package filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/**
 * The wallpaper "emptiness" effect: a white vignette that closes in on the picture as the level
 * rises (0 = untouched edges, 1 = the vignette reaches close to the centre).
 */
class EmptinessFilter : GPUImageVignetteFilter() {
    init {
        setVignetteColor(floatArrayOf(1f, 1f, 1f))
        setLevel(0f)
    }

    fun setLevel(level: Float) {
        val l = level.coerceIn(0f, 1f)
        setVignetteStart(0.75f - 0.6f * l)
        setVignetteEnd(1.0f - 0.4f * l)
    }
}
