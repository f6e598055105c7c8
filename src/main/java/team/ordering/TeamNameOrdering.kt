/*
 * Chooses the two display colors for a team item. pickNamePair takes its source colors from the
 * base, TV or custom values depending on the item type. It then passes them to replaceWhiteColors,
 * which swaps white for a fallback color and also swaps the second color when it matches the
 * first. Any exception is logged and gives an empty pair.
 */
package team.ordering

import androidx.compose.ui.graphics.Color
import app.carousel.state.Colors
import app.carousel.state.ItemType
import app.navigation4.toHexString
import app.logging.AppLogger

// Replaces a white color by the extra color and avoids returning two equal colors
fun replaceWhiteColors(
    color1: String,
    color2: String,
    white: String,
    extraColor: String
): Pair<String, String> {
    val firstColor = if (color1 == white) extraColor else color1
    // Checks against the already-replaced first color, e.g. ("#111111", "#111111") with extra
    // "#222222" gives ("#111111", "#222222").
    val secondColor = if (color2 == white || firstColor == color2) extraColor else color2
    return Pair(firstColor, secondColor)
}

fun pickNamePair(
    colors: Colors,
    color1: String,
    color2: String,
    extraColor: String,
    currentExtraColor: String,
    tvColor1: String,
    tvColor2: String
): Pair<String, String> {
    return try {
        /*Poner en las siguientes constantes los colores correspondientes que se usarán*/
        val white = Color.White.toHexString().lowercase()
        when (colors.type) {
            ItemType.BRAND.type -> {
                // When both colors are white, the current and new extra colors are returned
                // directly, without replaceWhiteColors.
                if (color1 == white && color2 == white) {
                    Pair(currentExtraColor, extraColor)
                } else {
                    replaceWhiteColors(color1, color2, white, extraColor)
                }
            }
            ItemType.ENTITY.type -> {
                // A non-empty TV color overrides the base color, and each side falls back on its
                // own.
                val entityColor1 = if (tvColor1.isNotEmpty()) tvColor1 else color1
                val entityColor2 = if (tvColor2.isNotEmpty()) tvColor2 else color2
                if (entityColor1 == white && entityColor2 == white) {
                    // When both are white, the pair restarts from the current extra color, which
                    // becomes extraColor if it is white too.
                    replaceWhiteColors(currentExtraColor, extraColor, white, extraColor)
                } else {
                    replaceWhiteColors(entityColor1, entityColor2, white, extraColor)
                }
            }
            ItemType.CUSTOM.type -> {
                // Custom colors set on the Colors object take precedence over the base colors,
                // side by side.
                val customColor1 = if (colors.color1.isNotEmpty()) colors.color1 else color1
                val customColor2 = if (colors.color2.isNotEmpty()) colors.color2 else color2
                if (customColor1 == white && customColor2 == white) {
                    replaceWhiteColors(currentExtraColor, extraColor, white, extraColor)
                } else {
                    replaceWhiteColors(customColor1, customColor2, white, extraColor)
                }
            }
            else -> {
                if (color1 == white && color2 == white) {
                    Pair(currentExtraColor, extraColor)
                } else {
                    replaceWhiteColors(color1, color2, white, extraColor)
                }
            }
        }
    } catch (ex: Exception) {
        // Every exception ends here with an empty pair, so callers receive blank strings rather
        // than a failure.
        AppLogger.reportText("COMPARATOR ERROR TO GET COLOR")
        Pair("", "")
    }
}
