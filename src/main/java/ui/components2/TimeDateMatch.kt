/*
 * Chooses one of four match-status displays for a game based on its period type. The chosen
 * display is drawn inside a Box that uses the caller's modifier and aligns to the top start. The
 * period type is tested against the upcoming, in-play, finished and suspended predicates in that
 * order. Only the in-play branch builds an extra label before it hands off.
 */
package ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.carousel.matches.GamesItem
import ui.games.DisplayErrorMatch
import ui.games.DisplayLiveMatch
import ui.games.DisplayPostMatch
import ui.games.DisplayPreMatch
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType

@Composable
fun TimeDateMatch(modifier: Modifier, gamesItem: GamesItem) {
    val period = gamesItem.period

    // The first predicate that matches wins, so a type that satisfies several shows only the
    // earlier branch. With no else branch, a type that matches none renders nothing.
    when {
        isUpcomingType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { DisplayPreMatch(gamesItem) }
        }

        isInPlayType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // An empty short name falls back to text derived from the period type. A non-empty
                // short name is passed to DisplayLiveMatch unchanged.
                val period1StartName = period.shortName.ifEmpty {
                    getTextTypeGamesByPeriod(period.type)
                }

                DisplayLiveMatch(gamesItem, period1StartName)
            }
        }

        isFinishedType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { DisplayPostMatch(gamesItem) }
        }

        isSuspendedType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { DisplayErrorMatch(gamesItem) }
        }


    }
}
