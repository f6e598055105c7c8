package app.theme

/**
 * Collection of border colors.
 */
abstract class BorderColors {
    /**
     * Color for thin borders.
     */
    abstract val thin: Long
    
    /**
     * Color for thick borders.
     */
    abstract val thick: Long
    
    /**
     * Color for focused borders.
     */
    abstract val focused: Long
}
