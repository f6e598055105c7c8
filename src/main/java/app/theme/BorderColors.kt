package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Collection of border colors.
 */
abstract class BorderColors {
    /**
     * Color for thin borders.
     */
    abstract val thin: Color
    
    /**
     * Color for thick borders.
     */
    abstract val thick: Color
    
    /**
     * Color for focused borders.
     */
    abstract val focused: Color

    // The names other callers read this set under: the thick tone as content, the thin one as container.
    open val content: Color get() = thick
    open val container: Color get() = thin
    fun contentColor(): Color = thick
    fun containerColor(): Color = thin

    // The onboarding bar's chevrons and labels, strong when enabled and faint when not.
    open val secondaryLow: Color get() = thick
    open val textLow: Color get() = thick
    open val secondaryLowDisabled: Color get() = thin
    open val textLowDisabled: Color get() = thin

    // The slider's image counter: its number in the thick tone on the thin one.
    open val counter: Color get() = thick
    open val counterBackground: Color get() = thin
}
