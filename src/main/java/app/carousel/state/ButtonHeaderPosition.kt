package app.carousel.state

/**
 * Where a module header's button sits: above (TOP) or below (BOTTOM) the module.
 */
enum class ButtonHeaderPosition {
    TOP, BOTTOM
}
