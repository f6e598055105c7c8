package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for card components.
 */
abstract class CardColors2 {
    /**
     * Main container color for the card.
     */
    abstract val container: Color
    
    /**
     * Color used for content within a card.
     */
    abstract val content: Color
    
    /**
     * Color used for card headers.
     */
    abstract val header: Color
    
    /**
     * Color used for card footers.
     */
    abstract val footer: Color

    // The names other callers read the card colors under.
    open val primary: Color get() = container
    open val background: Color get() = container
    open val tertiary: Color get() = footer
}
