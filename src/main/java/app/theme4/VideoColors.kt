/*
 * Holds five nullable Compose colors for a video item, including its date and play background.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class VideoColors (
    val dateColor: Color?,
    val titleColor: Color?,
    val categoryColor: Color?,
    val backgroundColor: Color?,
    val playBackgroundColor: Color?
) {
    /**
     * Prints under the label Video rather than the class name.
     */
    override fun toString(): String =
        "Video(dateColor=$dateColor, titleColor=$titleColor, categoryColor=$categoryColor, " +
            "backgroundColor=$backgroundColor, playBackgroundColor=$playBackgroundColor)"
}
