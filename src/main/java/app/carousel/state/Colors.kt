/*
 * Immutable value holding a type label and two color strings.
 */
package app.carousel.state

data class Colors (
    val type: String,
    val color1: String,
    val color2: String
)
