/*
 * Holds five nullable Compose colors for a top bar, including its bottom border and arrow.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class TopBarColors (
    val backgroundColor: Color?,
    val borderBottomColor: Color?,
    val iconColor: Color?,
    val textColor: Color?,
    val arrowColor: Color?

) {
    /**
     * Prints under the label TopBar instead of TopBarColors.
     */
    override fun toString(): String =
        "TopBar(backgroundColor=$backgroundColor, borderBottomColor=$borderBottomColor, " +
            "iconColor=$iconColor, textColor=$textColor, arrowColor=$arrowColor)"
}
