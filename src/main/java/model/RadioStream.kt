package model

import app.football.model.Category
import app.football.model.Image
import app.ui.item.ListEntry

/**
 * Only id, style and position reach ListEntry. The other ListEntry fields get empty placeholders.
 */
class RadioStream(
    id: String,
    category: Image,
    val title: String,
    val imageUrl: String,
    imageLink: String,
    position: Int
) : ListEntry(
    id = id,
    style = category,
    title = "",
    category = Category("", "", ""),
    state = "",
    webUrl = false,
    position = position,
    publicationDate = "",
)
