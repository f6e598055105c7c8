package prediction.detail

import app.football.model.Category
import app.football.model.Image
import app.ui.item.ListEntry

/**
 * List entry for a prediction; order is passed on as order, and both option lists stay on this
 * subclass.
 */
class PredictionDetail(
    id: String,
    title: String,
    showDivider: Boolean,
    subtitle: String,
    type: Category,
    imageSet: Image,
    val primaryOptions: List<String>,
    compactTitle: String,
    val secondaryOptions: List<String>,
    order: Int,
    url: String
) : ListEntry(
    id = id,
    kind = imageSet,
    name = title,
    icon = type,
    label = subtitle,
    enabled = showDivider,
    order = order,
    url = url
)
