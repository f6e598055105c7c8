/*
 * Holds five nullable colours for a highlighted video card: background, title, category, date and
 * the play icon's backdrop.
 */
package app.theme.videos

import androidx.compose.ui.graphics.Color

data class HighLightItemVideoColors(
    val cardBgColor: Color?,
    val cardTitleColor: Color?,
    val cardCategoryColor: Color?,
    val cardDateColor: Color?,
    val bgIconPlayColor: Color?,
) {
    /**
     * Prints under the label ModuleStyleHighLightItemVideo.
     */
    override fun toString(): String =
        "ModuleStyleHighLightItemVideo(cardBgColor=$cardBgColor, cardTitleColor=$cardTitleColor, " +
            "cardCategoryColor=$cardCategoryColor, cardDateColor=$cardDateColor, bgIconPlayColor=$bgIconPlayColor)"
}
