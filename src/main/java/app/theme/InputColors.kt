package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for input fields.
 */
abstract class InputColors {
    /**
     * Main container color for input fields.
     */
    abstract val fieldContainer: Color
    
    /**
     * Text color displayed within input fields.
     */
    abstract val fieldText: Color
    
    /**
     * Color for the field label.
     */
    abstract val fieldLabel: Color
}
