package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for list rows and their parts.
 */
abstract class ListColorsBase {
    abstract val headerColor: Color
    abstract val itemColor: Color
    abstract val rowColor: Color
    abstract val hoverRowColor: Color
    abstract val focusRowColor: Color
    abstract val dragRowColor: Color
    abstract val pressedRowColor: Color
    abstract val selectedRowColor: Color
    abstract val iconColor: Color
    abstract val actionColor: Color
    abstract val labelColor: Color
    abstract val subtitleColor: Color
    abstract val badgeColor: Color
    abstract val captionColor: Color
    abstract val footerColor: Color

    // The names other callers read this set under, each the color above that fits it.
    open val background: Color get() = rowColor
    open val primary: Color get() = pressedRowColor
    open val secondary: Color get() = selectedRowColor
    open val tertiary: Color get() = hoverRowColor
    open val outline: Color get() = focusRowColor
    open val error: Color get() = footerColor
    fun background(): Color = background
    fun primary(): Color = primary
    fun secondary(): Color = secondary
    fun tertiary(): Color = tertiary
    fun outline(): Color = outline
    fun error(): Color = error
}
