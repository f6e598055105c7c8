/*
 * Lays out a module's players horizontally and picks the card composable that matches the module's
 * card type. A list of exactly one player is drawn in a plain Row, with its card in full-width
 * mode. Any other size, including an empty list, goes to a scrolling LazyRow of compact cards.
 */
package ui.meltavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.players.CardType
import app.football.players.Player2
import app.meltavia.PlayerRowA
import app.meltavia.PlayerRowD
import app.meltavia.PlayerRowC
import app.meltavia.playerRowB
import ui.theme.Theme

@Composable
fun ShowPlayers(
    meltaViaVariant: CardType,
    players: List<Player2>,
    onPlayerClick: (Player2) -> Unit,
) {
    if (players.size == 1) {
        Row(
            modifier = Modifier.padding(horizontal = Theme.spacings.size20),
            horizontalArrangement = Arrangement.Start
        ) {
            val player = players.first()
            PlayerRowItem(
                meltaViaVariant = meltaViaVariant,
                player = player,
                isSelected = true,
                onPlayerClick = onPlayerClick,
            )
        }
    } else {
        // An empty list still composes this LazyRow with no items, so its vertical padding stays
        // in the layout.
        LazyRow(
            modifier = Modifier.padding(vertical = Theme.spacings.size40),
            contentPadding = PaddingValues(horizontal = Theme.spacings.size20),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacings.size30),
        ) {
            // Items carry no key, so each card is identified by its position in the list across
            // recompositions.
            items(players) { player ->
                PlayerRowItem(
                    meltaViaVariant = meltaViaVariant,
                    player = player,
                    isSelected = false,
                    onPlayerClick = onPlayerClick,
                )
            }
        }
    }
}

@Composable
fun PlayerRowItem(
    meltaViaVariant: CardType,
    player: Player2,
    isSelected: Boolean,
    onPlayerClick: (Player2) -> Unit,
) {
    // isSelected maps to each card's full-width parameter, and type D takes no such parameter. Any
    // other CardType value renders nothing, so such a variant draws no cards while the surrounding
    // row is still composed.
    when (meltaViaVariant) {
        CardType.A -> {
            PlayerRowA(
                player = player,
                fullWidth = isSelected,
                onPlayerClick = onPlayerClick,
            )
        }

        CardType.B -> {
            playerRowB(
                player = player,
                isFullWidth = isSelected,
                onPlayerClick = onPlayerClick,
            )
        }

        CardType.C -> {
            PlayerRowC(
                player = player,
                isFullWidth = isSelected,
                onPlayerClick = onPlayerClick,
            )
        }

        CardType.D -> {
            PlayerRowD(
                player = player,
                onPlayerClick = onPlayerClick,
            )
        }

        else -> {}
    }
}
