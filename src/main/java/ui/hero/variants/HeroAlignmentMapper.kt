/*
 * Turns hero config strings into Compose text and layout alignments by comparing them with
 * HeroContentAlignment keys. The methods are independent and keep no state. Matching is exact and
 * case-sensitive, so unknown input falls to the else branch and yields Start or BottomCenter
 * rather than failing.
 */
package ui.hero.variants

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

object HeroAlignmentMapper {

fun toTextAlign(alignment: String): TextAlign {
    return when (alignment) {
        HeroContentAlignment.CENTER.key -> TextAlign.Center
        HeroContentAlignment.LEFT.key -> TextAlign.Start
        else -> TextAlign.Start
    }
}

fun toAlignment(heroConfigContentDirection: String): Alignment {
    return when (heroConfigContentDirection) {
        HeroContentAlignment.CENTER.key -> Alignment.Center
        else -> Alignment.BottomCenter
    }
}

fun toHorizontalAlignment(
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String
): Alignment.Horizontal {
    // Centering needs both values listed: ("left", "center") matches no pair and gives Start, as
    // does every pair whose alignment is "left".
    return when (Pair(heroConfigContentDirection, heroConfigContentAlignment)) {
        Pair(HeroContentAlignment.CENTER.key, HeroContentAlignment.CENTER.key) ->
            Alignment.CenterHorizontally
        Pair(HeroContentAlignment.BOTTOM_CENTER.key, HeroContentAlignment.CENTER.key) ->
            Alignment.CenterHorizontally
        Pair(HeroContentAlignment.CENTER.key, HeroContentAlignment.LEFT.key) ->
            Alignment.Start
        Pair(HeroContentAlignment.BOTTOM_CENTER.key, HeroContentAlignment.LEFT.key) ->
            Alignment.Start
        else -> Alignment.Start
    }
}
}
