package model

import app.football.model.Category
import app.football.model.Image
import app.ui.item.ListEntry

/**
 * Only id, category and position reach ListEntry. The other ListEntry fields get empty placeholders.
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
    kind = category,
    name = "",
    icon = Category("", "", ""),
    label = "",
    enabled = false,
    order = position,
    url = "",
)
