package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for text in switches and fields.
 */
abstract class SwitchColorsBase {
    abstract val primaryTextColor: Color
    abstract val secondaryTextColor: Color
    abstract val disabledTextColor: Color
    abstract val hintTextColor: Color
    abstract val errorTextColor: Color
    abstract val cursorColor: Color
}
