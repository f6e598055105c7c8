/*
 * Holds extra metadata made up of a single gender string.
 */
package app.carousel.state

data class ExtraMetadata(
    val gender: String
)
