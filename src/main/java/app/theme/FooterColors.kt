package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for footer elements.
 */
abstract class FooterColors {
    /**
     * Background color for footer elements.
     */
    abstract val footerBackground: Color
    
    /**
     * Border color for footer elements.
     */
    abstract val footerBorder: Color
    
    /**
     * Text color used within footer elements.
     */
    abstract val footerText: Color
    
    /**
     * Icon color used within footer elements.
     */
    abstract val footerIcon: Color

    // The name other callers read the footer text under.
    open val secondary: Color get() = footerText
}
