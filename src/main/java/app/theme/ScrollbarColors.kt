package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Collection of scrollbar colors.
 */
abstract class ScrollbarColors {
    /**
     * Color used for the scrollbar thumb.
     */
    abstract val thumb: Color
}
