package app.theme

/**
 * Set of colors for buttons.
 */
abstract class ButtonColors2 {
    /**
     * Container color for enabled buttons.
     */
    abstract val enabledContainer: Long
    
    /**
     * Content color for enabled buttons.
     */
    abstract val enabledContent: Long
    
    /**
     * Container color for disabled buttons.
     */
    abstract val disabledContainer: Long
    
    /**
     * Content color for disabled buttons.
     */
    abstract val disabledContent: Long
}
