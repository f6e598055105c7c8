/*
 * Holds gallery card colors for background, category, date, title, pill and play control; each may
 * be null.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class Gallery(
    val backgroundColor: Color?,
    val categoryColor: Color?,
    val dateColor: Color?,
    val pillBackgroundColor: Color?,
    val pillColor: Color?,
    val playBackgroundColor: Color?,
    val playColor: Color?,
    val titleColor: Color?
)
