/*
 * Immutable group of style strings: color type, background color and image.
 */
package app.carousel.state

data class Styles(
    val colorType: String,
    val backgroundColor: String,
    val backgroundImage: String
)
