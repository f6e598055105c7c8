package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of chips and list rows.
 */
abstract class RowColors {
    abstract val chip: Color
    abstract val chipAlt: Color
    abstract val rowTint: Color
    abstract val rowTintStrong: Color
    abstract val rowAlt: Color
    abstract val rowLineActive: Color
}
