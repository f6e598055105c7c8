/*
 * Immutable record of a content item's id, name and slug.
 */
package app.carousel.state

data class Content(
    val id: String,
    val name: String,
    val slug: String
)
