package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for menus and sheets.
 */
abstract class MenuColorsBase {
    abstract val sheetColor: Color
    abstract val knobColor: Color
    abstract val focusColor: Color
    abstract val scrimColor: Color
    abstract val lineColor: Color
    abstract val handleColor: Color
}
