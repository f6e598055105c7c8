/*
 * Immutable data class pairing a URL, page and source string with one Image.
 */
package app.content

import app.football.model.Image

data class CustomCollectionCTA(
    val url: String,
    val page: String,
    val image: Image,
    val source: String
)
