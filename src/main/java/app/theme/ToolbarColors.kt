package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of toolbars and their active states.
 */
abstract class ToolbarColors {
    abstract val toolbar: Color
    abstract val toolbarActive: Color
    abstract val toolbarAlt: Color
    abstract val toolbarFill: Color
    abstract val toolbarFillActive: Color
    abstract val toolbarGlow: Color
}
