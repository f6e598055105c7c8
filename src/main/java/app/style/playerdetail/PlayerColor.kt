package app.style.playerdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Each getter reads the nearest provided value, so call it during composition.
 */
val listPlayer: PlayerListColors
    @Composable get() = PlayerColors.current

@Composable
fun getCardPlayer(): PlayerCardColors = PlayerCardLocal.LocalPlayerCardColors.current

@Composable
fun getDetailPlayer(): ModuleStyleDetailPlayer = DetailPlayerLocal.current

/** The same accessors under the object name the player detail and competition player cards use. */
object PlayerColor {
    val listPlayer: PlayerListColors
        @Composable get() = PlayerColors.current
    val cardPlayer: PlayerCardColors
        @Composable get() = PlayerCardLocal.LocalPlayerCardColors.current
    val detailPlayer: ModuleStyleDetailPlayer
        @Composable get() = DetailPlayerLocal.current
}

@get:JvmName("detailPlayerColors")
val detailPlayer: ModuleStyleDetailPlayer
    @Composable get() = DetailPlayerLocal.current

@get:JvmName("cardPlayerColors")
val cardPlayer: PlayerCardColors
    @Composable get() = PlayerCardLocal.LocalPlayerCardColors.current

@Composable
fun playerListColors(): PlayerListColors = PlayerColors.current

/**
 * Provides the player detail header colours: the theme's football header player colours where
 * set, else the theme's text and brand colours, the same for headers A, B and C.
 */
@Composable
fun ProvidePlayerDetailColors(overrides: AppThemeOverrides, content: @Composable () -> Unit) {
    val header = overrides.layouts?.footballHeaderPlayer
    val colors = AppTheme.colors
    val link = header?.linkColor ?: colors.brand.primary
    val name = header?.nameColor ?: colors.text.primary
    val number = header?.numberColor ?: colors.text.primary
    val social = header?.socialColor ?: colors.icon.primary
    val position = header?.positionColor ?: colors.text.secondary
    val statTitle = header?.statTitleColor ?: colors.text.secondary
    val statValue = header?.statValueColor ?: colors.text.primary
    CompositionLocalProvider(
        DetailPlayerLocal provides ModuleStyleDetailPlayer(
            link, name, number, social, position, statTitle, statValue,
            link, name, number, social, position, statTitle, statValue,
            link, name, number, social, position, statTitle, statValue
        ),
        content = content
    )
}
