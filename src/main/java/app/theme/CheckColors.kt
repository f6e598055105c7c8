package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for check marks and check boxes.
 */
abstract class CheckColors {
    abstract val checkedColor: Color
    abstract val uncheckedColor: Color
    abstract val indeterminateColor: Color
    abstract val disabledCheckedColor: Color
    abstract val checkmarkColor: Color

    // The names other callers read the divider colors under.
    open val primary: Color get() = uncheckedColor
    open val secondary: Color get() = disabledCheckedColor
}
