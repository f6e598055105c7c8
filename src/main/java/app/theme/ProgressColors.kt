package app.theme

/**
 * Set of colors for progress indicators.
 */
abstract class ProgressColors {
    /**
     * Track color for progress indicator.
     */
    abstract val track: Long
    
    /**
     * Indicator color for progress value.
     */
    abstract val indicator: Long
}
