package app.components.chip

/**
 * The two chips of a ChipSelector: the left one and the right one.
 */
enum class ChipOption { CHIP_LEFT, CHIP_RIGHT }
