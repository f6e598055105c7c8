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
}
