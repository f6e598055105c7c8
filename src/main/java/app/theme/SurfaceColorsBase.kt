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

    // The names other callers read the surfaces under, each the color above that fits it.
    open val main: Color get() = primary
    open val switchOn: Color get() = primary
    open val base: Color get() = surface
    open val sheet: Color get() = surface
    open val raised: Color get() = secondary
    open val inverse: Color get() = onSurface
    open val onBackground: Color get() = onSurface
    open val onPrimary: Color get() = onSurface
    open val border: Color get() = outline
}
