package app.carousel.state

/**
 * Text colour mode of a grid: AUTO picks it from the background, DARK and LIGHT fix it. The grid
 * mapper reads it with valueOf on the upper-cased backend string.
 */
enum class AccessibleTextMode {
    AUTO, DARK, LIGHT
}
