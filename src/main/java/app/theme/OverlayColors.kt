package app.theme

/**
 * Collection of colors for overlay elements.
 */
abstract class OverlayColors {
    /**
     * Color used for overlays.
     */
    abstract val overlay: Long
}
