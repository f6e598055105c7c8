/*
 * Holds three nullable header colours (date, title, category) for a video detail screen.
 */
package app.theme.videos

import androidx.compose.ui.graphics.Color

data class DetailVideoColors(
    val headerDateColor: Color?,
    val headerTitleColor: Color?,
    val headerCategoryColor: Color?,
) {
    /**
     * Log output shows the label ModuleStyleDetailVideo, not the class name.
     */
    override fun toString(): String =
        "ModuleStyleDetailVideo(headerDateColor=$headerDateColor, headerTitleColor=$headerTitleColor, " +
            "headerCategoryColor=$headerCategoryColor)"
}
