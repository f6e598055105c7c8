/*
 * Holds five nullable colors with no defaults, all compared by equals.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class NewsColors(
    val backgroundColor: Color?,
    val categoryColor: Color?,
    val dateColor: Color?,
    val titleColor: Color?,
    val descriptionColor: Color?
)
