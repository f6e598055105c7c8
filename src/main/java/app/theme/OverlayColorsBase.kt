package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for overlays and the surfaces under them.
 */
abstract class OverlayColorsBase {
    abstract val surfaceColor2: Color
    abstract val contentColor2: Color
    abstract val headerColor2: Color
    abstract val footerColor2: Color
    abstract val scrimBaseColor: Color
    abstract val disabledOverlayColor: Color

    // The name other callers read the overlay content under.
    open val content: Color get() = contentColor2

    // The name the stories rails read the overlay's surface under.
    open val background: Color get() = surfaceColor2
}
