package app.theme

/**
 * Set of colors for footer elements.
 */
abstract class FooterColors {
    /**
     * Background color for footer elements.
     */
    abstract val footerBackground: Long
    
    /**
     * Border color for footer elements.
     */
    abstract val footerBorder: Long
    
    /**
     * Text color used within footer elements.
     */
    abstract val footerText: Long
    
    /**
     * Icon color used within footer elements.
     */
    abstract val footerIcon: Long
}
