package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for surfaces and their main roles.
 */
abstract class SurfaceColorsBase {
    abstract val primary: Color
    abstract val tertiary: Color
    abstract val secondary: Color
    abstract val outline: Color
    abstract val surface: Color
    abstract val onSurface: Color
    abstract val error: Color
}
