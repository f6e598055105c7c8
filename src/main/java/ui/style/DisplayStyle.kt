package ui.style

/**
 * Where a shared card is drawn; the match preview tab is the one place that names it.
 */
enum class DisplayStyle {
    Preview
}
