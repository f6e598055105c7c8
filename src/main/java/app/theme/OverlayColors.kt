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
}
