/*
 * Shared drawing defaults: a unit density, with density and font scale both 1, and a factory that
 * returns a new empty CanvasTransform on each call.
 */
package draw

import androidx.compose.ui.unit.Density

internal object DrawDefaults {

    private val DEFAULT_DENSITY = Density(1f,1f)

    fun defaultDensity() : Density {
        return DEFAULT_DENSITY
    }
    fun createDrawContext(canvasProvider : CanvasProvider) : CanvasTransform{
       return newDrawContext(canvasProvider)
    }

    fun newDrawContext(canvasProvider : CanvasProvider) : CanvasTransform{
       return object : CanvasTransform {}
    }

}
