package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for text fills, strokes and glows.
 */
abstract class TextColors {
    abstract val fill: Color
    abstract val stroke: Color
    abstract val glow: Color
    abstract val highlight: Color
    abstract val halo: Color
    abstract val rim: Color
    abstract val dim: Color

    // The names other callers read the main text color under.
    open val main: Color get() = fill
    open val value: Color get() = fill
}
