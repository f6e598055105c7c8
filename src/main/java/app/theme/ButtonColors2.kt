package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for buttons.
 */
abstract class ButtonColors2 {
    /**
     * Container color for enabled buttons.
     */
    abstract val enabledContainer: Color
    
    /**
     * Content color for enabled buttons.
     */
    abstract val enabledContent: Color
    
    /**
     * Container color for disabled buttons.
     */
    abstract val disabledContainer: Color
    
    /**
     * Content color for disabled buttons.
     */
    abstract val disabledContent: Color
}
