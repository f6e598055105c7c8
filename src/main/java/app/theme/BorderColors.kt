package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Collection of border colors.
 */
abstract class BorderColors {
    /**
     * Color for thin borders.
     */
    abstract val thin: Color
    
    /**
     * Color for thick borders.
     */
    abstract val thick: Color
    
    /**
     * Color for focused borders.
     */
    abstract val focused: Color
}
