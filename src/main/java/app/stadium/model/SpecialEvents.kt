/*
 * Holds a special event's image, title, description, date and page.
 */
package app.stadium.model

import app.football.model.Image

data class SpecialEvents(
    val image: Image,
    val title: String,
    val description: String,
    val date: String,
    val page: PageType
)
