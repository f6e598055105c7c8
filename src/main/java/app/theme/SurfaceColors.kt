package app.theme

/**
 * Collection of colors that define Surface elements.
 */
abstract class SurfaceColors {
    /**
     * Color of the default surface.
     */
    abstract val surface: Long
    
    /**
     * Color used for content displayed on surfaces.
     */
    abstract val onSurface: Long
    
    /**
     * Color of the border surrounding surfaces.
     */
    abstract val border: Long
}
