package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Foreground colors, from the strong tone to faint, pale and ghost tones.
 */
abstract class ForegroundColors {
    abstract val fgAlpha: Color
    abstract val fgBase: Color
    abstract val fgDim: Color
    abstract val fgStrong: Color
    abstract val fgWeak: Color
    abstract val fgSoft: Color
    abstract val fgMuted: Color
    abstract val fgFaint: Color
    abstract val fgFaded: Color
    abstract val fgPale: Color
    abstract val fgTinted: Color
    abstract val fgGhost: Color
    abstract val fgFlat: Color
    abstract val fgLight: Color
    abstract val fgPure: Color
}
