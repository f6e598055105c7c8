package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for toggle components.
 */
abstract class ToggleColors {
    /**
     * Color for the toggle in the 'on' state.
     */
    abstract val on: Color
    
    /**
     * Color for the toggle in the 'off' state.
     */
    abstract val off: Color
}
