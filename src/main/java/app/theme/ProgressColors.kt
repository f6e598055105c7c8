package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for progress indicators.
 */
abstract class ProgressColors {
    /**
     * Track color for progress indicator.
     */
    abstract val track: Color
    
    /**
     * Indicator color for progress value.
     */
    abstract val indicator: Color
}
