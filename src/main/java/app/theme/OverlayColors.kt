package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Collection of colors for overlay elements.
 */
abstract class OverlayColors {
    /**
     * Color used for overlays.
     */
    abstract val overlay: Color

    // The names other callers read the overlay under.
    open val content: Color get() = overlay
    open val regular: Color get() = overlay
    open val secondary: Color get() = overlay
    open val scrim: Color get() = overlay

    // The outline's tones as the comparator's sheet and sticky rows read them.
    open val color: Color get() = overlay
    open val light: Color get() = overlay
}
