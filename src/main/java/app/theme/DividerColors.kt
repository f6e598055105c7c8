package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for divider and separator elements.
 */
abstract class DividerColors {
    /**
     * Light divider color.
     */
    abstract val light: Color
    
    /**
     * Heavy divider color.
     */
    abstract val heavy: Color
}
