package app.style.playerdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Provides the player list card colours that PlayerColor.listPlayer reads (cards A, B and C): the
 * theme's player list card colours where set, else the theme's card, text and brand colours, the
 * same for every card layout; and the squad's player card colours (PlayerCardLocal, cards A to D) from the
 * theme's player card colours, else the same fallbacks, the stat titles and values in the name's colour.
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
    val player = overrides.cards?.player
    val cardBg = player?.backgroundColor ?: card
    val cardImage = player?.imageBackgroundColor ?: image
    val numberBg = player?.numberBackgroundColor ?: image
    val cardName = player?.nameColor ?: name
    val cardNumber = player?.numberColor ?: number
    val cardPosition = player?.positionColor ?: position
    val statTitle = player?.statTitleColor ?: position
    val statValue = player?.statValueColor ?: name
    CompositionLocalProvider(
        PlayerCardLocal.LocalPlayerCardColors provides PlayerCardColors(
            cardBg, cardImage, numberBg, cardName, cardNumber, cardPosition, statTitle, statValue,
            cardBg, cardImage, numberBg, cardImage, cardName, cardNumber, cardPosition, statTitle, statValue,
            cardBg, cardImage, numberBg, cardName, cardNumber, cardPosition, statTitle, statValue,
            cardBg, cardImage, numberBg, cardName, cardNumber, cardPosition, statTitle, statValue,
            cardBg, cardImage
        ),
        PlayerColors provides PlayerListColors(
            card, image, name, number, position,
            card, image, name, number, position,
            card, image, name, number, position,
            card, image
        ),
        content = content
    )
}
