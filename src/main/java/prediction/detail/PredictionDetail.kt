package prediction.detail

import app.football.model.Category
import app.football.model.Image
import app.ui.item.ListEntry

/**
 * List entry for a prediction; order is passed on as sortOrder, and both option lists stay on this
 * subclass.
 */
class PredictionDetail(
    id: String,
    title: String,
    showDivider: Boolean,
    subtitle: String?,
    type: Category,
    imageSet: Image,
    val primaryOptions: List<String>,
    compactTitle: String,
    val secondaryOptions: List<String>,
    order: Int,
    url: String?
) : ListEntry(
    id = id,
    imageSet = imageSet,
    title = title,
    type = type,
    subtitle = subtitle,
    showDivider = showDivider,
    sortOrder = order,
    url = url
)
