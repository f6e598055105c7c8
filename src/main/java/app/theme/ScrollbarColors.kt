package app.theme

/**
 * Collection of scrollbar colors.
 */
abstract class ScrollbarColors {
    /**
     * Color used for the scrollbar thumb.
     */
    abstract val thumb: Long
}
