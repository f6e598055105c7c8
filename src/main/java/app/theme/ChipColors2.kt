package app.theme

/**
 * Set of colors for chip components.
 */
abstract class ChipColors2 {
    /**
     * Background color for chips.
     */
    abstract val chipBackground: Long
    
    /**
     * Border color for chips.
     */
    abstract val chipBorder: Long
    
    /**
     * Text color for chips.
     */
    abstract val chipText: Long
    
    /**
     * Icon color for chips.
     */
    abstract val chipIcon: Long
}
