/*
 * Holds a service entry: image, title and linked page.
 */
package app.stadium.model

import app.football.model.Image

data class Services(
    val image: Image,
    val title: String,
    val page: PageType
)
