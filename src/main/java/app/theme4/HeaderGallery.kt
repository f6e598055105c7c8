/*
 * Groups five nullable colors; none has a default, so each must be passed.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class HeaderGallery(
    val categoryColor: Color?,
    val dateColor: Color?,
    val pillBackgroundColor: Color?,
    val pillColor: Color?,
    val titleColor: Color?
)
