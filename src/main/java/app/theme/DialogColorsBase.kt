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
}
