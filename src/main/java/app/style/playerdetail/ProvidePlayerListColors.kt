package app.style.playerdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Provides the player list card colours that PlayerColor.listPlayer reads (cards A, B and C): the
 * theme's player list card colours where set, else the theme's card, text and brand colours, the
 * same for every card layout.
 */
@Composable
fun ProvidePlayerListColors(overrides: AppThemeOverrides, content: @Composable () -> Unit) {
    val list = overrides.cards?.playerList
    val colors = AppTheme.colors
    val card = list?.backgroundColor ?: colors.tertiary.color
    val image = list?.imageBackgroundColor ?: colors.tertiary.color
    val name = list?.nameColor ?: colors.onBackground.fgBase
    val number = list?.numberColor ?: colors.brand.primary
    val position = list?.positionColor ?: colors.onBackground.fgDim
    CompositionLocalProvider(
        PlayerColors provides PlayerListColors(
            card, image, name, number, position,
            card, image, name, number, position,
            card, image, name, number, position,
            card, image
        ),
        content = content
    )
}
