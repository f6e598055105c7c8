package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Collection of colors that define Surface elements.
 */
abstract class SurfaceColors {
    /**
     * Color of the default surface.
     */
    abstract val surface: Color
    
    /**
     * Color used for content displayed on surfaces.
     */
    abstract val onSurface: Color
    
    /**
     * Color of the border surrounding surfaces.
     */
    abstract val border: Color

    // The name other callers read the surface under.
    open val primary: Color get() = surface

    // The name the stories rails read the brand accent under.
    open val accent: Color get() = primary
}
