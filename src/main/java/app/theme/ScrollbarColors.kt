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

    // The names other callers read the chip colors under: the set has one tone.
    open val bg: Color get() = thumb
    open val fg: Color get() = thumb
    open val altBg: Color get() = thumb
    open val altFg: Color get() = thumb
    open val backgroundSelected: Color get() = thumb
    open val backgroundUnselected: Color get() = thumb
    open val contentSelected: Color get() = thumb
    open val contentUnselected: Color get() = thumb
}
