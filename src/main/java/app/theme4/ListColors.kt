/*
 * Holds four nullable tab colors, all required by the constructor.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class ListColors(
    val tabActiveColor: Color?,
    val tabActiveHighlightColor: Color?,
    val tabBackgroundColor: Color?,
    val tabColor: Color?
) {
    /**
     * Prints the prefix List, not ListColors; equals, hashCode and copy still cover all four
     * fields.
     */
    override fun toString(): String =
        "List(tabActiveColor=$tabActiveColor, tabActiveHighlightColor=$tabActiveHighlightColor, " +
            "tabBackgroundColor=$tabBackgroundColor, tabColor=$tabColor)"
}
