package comparator.ui.players

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/** The sticky player cards' name colour and the background behind a player's photo. */
@Composable
fun playerNameColor(): Color = AppTheme.colors.text.primary

@Composable
fun playerImageBackgroundColor(): Color = AppTheme.colors.surface.background
