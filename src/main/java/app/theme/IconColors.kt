package app.theme

/**
 * Set of icon colors for different states.
 */
abstract class IconColors {
    /**
     * Default icon color.
     */
    abstract val defaultIcon: Long
    
    /**
     * Icon color in active state.
     */
    abstract val activeIcon: Long
    
    /**
     * Icon color when disabled.
     */
    abstract val disabledIcon: Long
}
