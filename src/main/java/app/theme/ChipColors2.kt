package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for chip components.
 */
abstract class ChipColors2 {
    /**
     * Background color for chips.
     */
    abstract val chipBackground: Color
    
    /**
     * Border color for chips.
     */
    abstract val chipBorder: Color
    
    /**
     * Text color for chips.
     */
    abstract val chipText: Color
    
    /**
     * Icon color for chips.
     */
    abstract val chipIcon: Color

    // The names other callers read the error colors under: main is the error tone, onMain what is drawn over it.
    open val main: Color get() = chipText
    open val onMain: Color get() = chipBackground
    open val value: Color get() = chipText
    open val container: Color get() = chipBackground
    open val surface: Color get() = chipBackground
    open val accent: Color get() = chipText
    open val accentVariant: Color get() = chipIcon
}
