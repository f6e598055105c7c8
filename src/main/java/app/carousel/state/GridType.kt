package app.carousel.state

/**
 * How a grid lays out its modules: in tabs ("tab") or all in one column ("no_division").
 */
enum class GridType {
    TAB, NO_DIVISION
}
