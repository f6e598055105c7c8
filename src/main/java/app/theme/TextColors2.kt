package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of text-related colors.
 */
abstract class TextColors2 {
    /**
     * Primary color for general text content.
     */
    abstract val primaryText: Color
    
    /**
     * Secondary color for less prominent text.
     */
    abstract val secondaryText: Color
    
    /**
     * Color used for disabled text states.
     */
    abstract val disabledText: Color
    
    /**
     * Color used for hint or placeholder text.
     */
    abstract val hintText: Color
    // The names other callers read these colors under: the container over the light shade, its
    // content on the dark one, and the accent on the middle one.
    fun primary(): Color = hintText
    fun container(): Color = hintText
    fun accent(): Color = primaryText
    fun content(): Color = secondaryText
}
