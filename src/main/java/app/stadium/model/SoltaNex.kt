/*
 * Immutable bundle of an image, title and description tied to a page.
 */
package app.stadium.model

import app.football.model.Image

data class SoltaNex(
    val image: Image,
    val title: String,
    val description: String,
    val page: PageType
)
