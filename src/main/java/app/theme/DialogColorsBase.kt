package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for dialogs.
 */
abstract class DialogColorsBase {
    abstract val trailColor: Color
    abstract val mainColor: Color
    abstract val edgeColor: Color
    abstract val innerColor: Color
    abstract val outerColor: Color
    abstract val tintColor: Color
    abstract val lightColor: Color

    // The names other callers read these colors under.
    open val primary: Color get() = mainColor
    open val secondary: Color get() = innerColor
    open val tertiary: Color get() = outerColor
    open val error: Color get() = tintColor
}
