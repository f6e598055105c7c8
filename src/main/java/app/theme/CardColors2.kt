package app.theme

/**
 * Set of colors for card components.
 */
abstract class CardColors2 {
    /**
     * Main container color for the card.
     */
    abstract val container: Long
    
    /**
     * Color used for content within a card.
     */
    abstract val content: Long
    
    /**
     * Color used for card headers.
     */
    abstract val header: Long
    
    /**
     * Color used for card footers.
     */
    abstract val footer: Long
}
