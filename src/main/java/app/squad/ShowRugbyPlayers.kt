/*
 * Renders a horizontal strip of rugby player cards in one of several card styles. ShowRugbyPlayers
 * picks a layout by list size, then hands the style, one player, a highlight flag and the click
 * callback to PlayerRowItem, which chooses the matching row composable. Only the single-player
 * layout sets the highlight flag, and the click callback reaches every row unchanged.
 */
package app.squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rugby.position.Player2
import app.rugby2.RugbyCardStyle
import rugby.players.variants.RugbyPlayerRowD
import rugby.players.variants.RugbyPlayerRowA
import rugby.players.variants.RugbyPlayerRowB
import rugby.players.variants.RugbyPlayerRowC
import ui.theme.AppTheme
import ui.theme.getSpacings

/**
 * Maps the highlighted flag onto each row's width parameter; style D takes no such parameter, so
 * highlighting does nothing there.
 */
@Composable
fun PlayerRowItem(
    meltaViaVariant: RugbyCardStyle,
    player: Player2,
    highlighted: Boolean,
    onPlayerClick: (Player2) -> Unit
) {
    // Because of the else branch, any style besides A to D composes nothing.
    when (meltaViaVariant) {
        RugbyCardStyle.A -> {
            RugbyPlayerRowA(
                player = player,
                fullWidth = highlighted,
                onPlayerClick = onPlayerClick
            )
        }

        RugbyCardStyle.B -> {
            RugbyPlayerRowB(
                player = player,
                fullWidth = highlighted,
                onPlayerClick = onPlayerClick
            )
        }

        RugbyCardStyle.C -> {
            RugbyPlayerRowC(
                player = player,
                fillWidth = highlighted,
                onPlayerClick = onPlayerClick
            )
        }

        RugbyCardStyle.D -> {
            RugbyPlayerRowD(
                player = player,
                onPlayerClick = onPlayerClick
            )
        }

        else -> {}
    }
}

@Composable
fun ShowRugbyPlayers(
    meltaViaVariant: RugbyCardStyle,
    players: List<Player2>,
    onPlayerClick: (Player2) -> Unit
) {
    // A single player is shown highlighted in a plain row; several players go into a lazy row.
    if (players.size == 1) {
        // Spacing comes from the theme's composition local here, while the lazy branch below calls
        // getSpacings() instead.
        val spacings = AppTheme.LocalSpacings.current
        Row(
            modifier = Modifier.padding(horizontal = spacings.size20),
            horizontalArrangement = Arrangement.Start,
        ) {
            PlayerRowItem(
                meltaViaVariant,
                players.first(),
                highlighted = true,
                onPlayerClick = onPlayerClick
            )
        }
    } else {
        val spacings = getSpacings()
        // Vertical padding applies only to the multi-player layout; the single-player row has
        // horizontal padding alone.
        LazyRow(
            modifier = Modifier
                .padding(vertical = spacings.size40),
            contentPadding = PaddingValues(horizontal = spacings.size20),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(spacings.size30),
        ) {
            // Items are addressed by index with no keys, and each one gets a null content type
            // from NullContentType.
            items(
                count = players.size,
                contentType = NullContentType(players),
            ) { idx ->
                PlayerRowItem(
                    meltaViaVariant,
                    players[idx],
                    false,
                    onPlayerClick = onPlayerClick
                )
            }
        }
    }
}
