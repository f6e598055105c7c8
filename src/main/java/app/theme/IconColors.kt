package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of icon colors for different states.
 */
abstract class IconColors {
    /**
     * Default icon color.
     */
    abstract val defaultIcon: Color
    
    /**
     * Icon color in active state.
     */
    abstract val activeIcon: Color
    
    /**
     * Icon color when disabled.
     */
    abstract val disabledIcon: Color
}
