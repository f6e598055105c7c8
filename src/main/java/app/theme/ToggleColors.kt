package app.theme

/**
 * Set of colors for toggle components.
 */
abstract class ToggleColors {
    /**
     * Color for the toggle in the 'on' state.
     */
    abstract val on: Long
    
    /**
     * Color for the toggle in the 'off' state.
     */
    abstract val off: Long
}
