package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for tabs.
 */
abstract class TabColorsBase {
    abstract val baseColor: Color
    abstract val accentColor: Color
    abstract val borderColor: Color
    abstract val shadowColor: Color
    abstract val highlightColor: Color
    abstract val alpha20Color: Color
    abstract val alpha60Color: Color
    abstract val alpha80Color: Color

    // The names other callers read this set under, each the color above that fits it.
    open val background: Color get() = baseColor
    open val color: Color get() = baseColor
    open val surface: Color get() = baseColor
    open val content: Color get() = highlightColor
    open val inverse: Color get() = accentColor
    open val accent: Color get() = accentColor
    open val title: Color get() = highlightColor
    open val subtitle: Color get() = alpha80Color
    open val onPrimary: Color get() = highlightColor
    open val onSecondary: Color get() = highlightColor
    open val divider: Color get() = borderColor
    fun container(): Color = baseColor
    fun onContent(): Color = highlightColor
    fun secondary(): Color = alpha60Color
    // The slider's variant B text: its category (start) and title (end).
    open val start: Color get() = alpha80Color
    open val end: Color get() = highlightColor
}
