package app.theme

/**
 * Set of colors for divider and separator elements.
 */
abstract class DividerColors {
    /**
     * Light divider color.
     */
    abstract val light: Long
    
    /**
     * Heavy divider color.
     */
    abstract val heavy: Long
}
