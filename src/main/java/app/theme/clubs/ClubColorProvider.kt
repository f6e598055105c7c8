/*
 * Supplies club card colors to a subtree. MakerClubColor builds a ClubColors value from the
 * current AppTheme colors and provides it through LocalClubColors, and code inside content reads
 * it with the clubColors getter.
 */
package app.theme.clubs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Outside any provider, readers get ClubColors(), so every field is null.
 */
val LocalClubColors = compositionLocalOf {
    ClubColors()
}

@Composable
fun MakerClubColor(
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit
) {
    val baseColors = AppTheme.colors
    // Image and text backgrounds share the tertiary color, and the three text colors take the
    // faint, base and dim shades of onBackground.
    val clubColors = ClubColors(
        cardImageBgColor = baseColors.tertiary.color,
        spacerColor = baseColors.onBackground.fgFaint,
        cardTextBgColor = baseColors.tertiary.color,
        teamTextColor = baseColors.onBackground.fgBase,
        venueTextColor = baseColors.onBackground.fgDim
    )
    // Only code inside this block sees these colors; code outside keeps the outer value.
    CompositionLocalProvider(LocalClubColors provides clubColors) {
        content()
    }
}
