package app.theme

/**
 * Set of colors for input fields.
 */
abstract class InputColors {
    /**
     * Main container color for input fields.
     */
    abstract val fieldContainer: Long
    
    /**
     * Text color displayed within input fields.
     */
    abstract val fieldText: Long
    
    /**
     * Color for the field label.
     */
    abstract val fieldLabel: Long
}
