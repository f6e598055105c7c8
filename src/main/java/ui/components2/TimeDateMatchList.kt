/*
 * Renders a list row with the same period-type dispatch as the single-match view, inside a
 * top-start Box using the caller's modifier. Each visibility flag goes only to the branches that
 * take it: showTime reaches the upcoming and finished displays, and showScore reaches the live
 * one. The suspended display receives neither flag.
 */
package ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.carousel.matches.GamesItem
import ui.games.DisplayErrorMatchList
import ui.games.DisplayLiveMatchList
import ui.games.DisplayPostMatchList
import ui.games.DisplayPreMatchList
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType

/**
 * The default of true applies only when the caller leaves showTime out. An explicit null is
 * forwarded as null to DisplayPreMatchList and DisplayPostMatchList.
 */
@Composable
fun TimeDateMatchList(
    modifier: Modifier,
    gamesItem: GamesItem,
    showTime: Boolean? = true,
    showScore: Boolean = true
) {
    val period = gamesItem.period

    // Branches are checked in order and only the first match is drawn. A period type that matches
    // none produces an empty composition.
    when {
        isUpcomingType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { DisplayPreMatchList(gamesItem, showTime) }
        }

        isInPlayType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The label uses the short name when present and otherwise falls back to text
                // derived from the period type.
                val period1StartName = period.shortName.ifEmpty {
                    getTextTypeGamesByPeriod(period.type)
                }
                DisplayLiveMatchList(
                    gamesItem,
                    period1StartName,
                    showScore
                )
            }
        }

        isFinishedType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { DisplayPostMatchList(gamesItem, showTime) }
        }

        isSuspendedType(period.type) -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { DisplayErrorMatchList(gamesItem) }
        }
    }
}
