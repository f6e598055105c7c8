/*
 * Favourite selection where every field defaults to null, so an empty instance is valid.
 */
package app.model

data class Favourites(
    val id: String? = null,
    val team: String? = null,
    val player: String? = null
)
