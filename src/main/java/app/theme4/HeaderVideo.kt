/*
 * Immutable nullable colors for category, date and title, with no defaults.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class HeaderVideo(
    val categoryColor: Color?,
    val dateColor: Color?,
    val titleColor: Color?
)
