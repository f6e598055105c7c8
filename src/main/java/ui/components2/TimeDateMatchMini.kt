/*
 * Picks one compact match-status view from the type of the item's period: pre-match for upcoming,
 * live for in-play, post-match for finished, and an error view for suspended. Each view sits in a
 * Box that uses the caller's modifier and is aligned to the top start.
 */
package ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.carousel.matches.GamesItem
import ui.games.DisplayErrorMatch
import ui.games.DisplayLiveMatchMini
import ui.games.DisplayPostMatchMini
import ui.games.DisplayPreMatchMini
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType

@Composable
fun TimeDateMatchMini(modifier: Modifier, gamesItem: GamesItem) {
    val period = gamesItem.period

    // The checks run in order and the first one that holds wins; a type that matches none of them
    // draws nothing, so the modifier is not applied at all.
    when {
        period.type.isUpcomingType() -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                DisplayPreMatchMini(gamesItem)
            }
        }
        period.type.isInPlayType() -> {

            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // Falls back to the period type's label when no short name is set
                val periodText = if (period.shortName.isEmpty()) period.type.getTextTypeGamesByPeriod() else period.shortName
                DisplayLiveMatchMini(gamesItem, periodText)
            }
        }
        period.type.isFinishedType() -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                DisplayPostMatchMini(gamesItem)
            }
        }
        period.type.isSuspendedType() -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                DisplayErrorMatch(gamesItem)
            }
        }

    }
}
