/*
 * Holds five nullable colours for a regular video card. MakerRegularVideosColor fills them and
 * provides them through LocalVideosItemColors.
 */
package app.theme.videos

import androidx.compose.ui.graphics.Color

data class RegularItemVideoColors(
    val cardBgColor: Color?,
    val cardTitleColor: Color?,
    val cardCategoryColor: Color?,
    val cardDateColor: Color?,
    val bgIconPlayColor: Color?,
) {
    /**
     * Prints under the label ModuleStyleVideosItem.
     */
    override fun toString(): String =
        "ModuleStyleVideosItem(cardBgColor=$cardBgColor, cardTitleColor=$cardTitleColor, " +
            "cardCategoryColor=$cardCategoryColor, cardDateColor=$cardDateColor, bgIconPlayColor=$bgIconPlayColor)"
}
