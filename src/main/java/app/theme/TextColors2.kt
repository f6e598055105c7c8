package app.theme

/**
 * Set of text-related colors.
 */
abstract class TextColors2 {
    /**
     * Primary color for general text content.
     */
    abstract val primaryText: Long
    
    /**
     * Secondary color for less prominent text.
     */
    abstract val secondaryText: Long
    
    /**
     * Color used for disabled text states.
     */
    abstract val disabledText: Long
    
    /**
     * Color used for hint or placeholder text.
     */
    abstract val hintText: Long
}
