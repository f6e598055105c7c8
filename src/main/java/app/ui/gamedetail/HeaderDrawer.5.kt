package app.ui.gamedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.either.Either
import events2.EventsData
import events2.EventsMatch
import app.match.Match
import app.repositories.UiError
import app.navigation.args.compareNullable
import ui.theme.colors.match.LocalColors
import ui.theme.LocalSpacings
import ui.theme.getSpacings

/**
 * Shows the goal scorers of both teams side by side, grouped by player and ordered by minute.
 */
@Composable
fun ScorerDrawer(
    eventsMatch: Either<out UiError, EventsMatch>,
    match: Match
) {
    // These lists are kept across recompositions, so they are emptied and refilled on every pass;
    // without the clear, goals from an earlier result would stay and show twice.
    val homeTeamGoals = remember { ArrayList<EventsData>() }
    val awayTeamGoals = remember {ArrayList<EventsData>() }
    homeTeamGoals.clear()
    homeTeamGoals.addAll(
        collectTeamGoals(eventsMatch, match.homeTeam, match)
    )

    awayTeamGoals.clear()
    awayTeamGoals.addAll(
        collectTeamGoals(eventsMatch, match.awayTeam, match)
    )
    // IntrinsicSize.Max makes the row as tall as its taller column, so the divider spans the full
    // height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(vertical = getSpacings().size40)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Both columns take weight 1f, so each team gets half the width whatever its number of
        // scorers.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(end = getSpacings().size40)
                .weight(1f),
        ) {
            if (homeTeamGoals.size > 0) {
                // Sorting comes before groupBy, which keeps first-seen order: players are listed
                // by their earliest goal, and each player's goals stay in minute order.
                homeTeamGoals.toList()
                    .sortedWith(Comparator { a, b ->
                        compareNullable(
                            a.minute,
                            b.minute
                        )
                    })
                    .groupBy { it.relatedPlayer }
                    .entries.forEach { (key, value) ->
                        displayGoalPlayers(
                            player = key,
                            value,
                            modifier = Modifier
                        )
                    }

            }
        }
        // Throws if the current palette has no scorer divider color.
        VerticalDivider(color = LocalColors.current.verticalDividerScorerColor!!)
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = LocalSpacings.current.size40)
                .weight(1f)
        ) {
            if (awayTeamGoals.size > 0) {
                awayTeamGoals.toList()
                    .sortedWith(Comparator { a, b ->
                        compareNullable(
                            a.minute,
                            b.minute
                        )
                    })
                    .groupBy { it.relatedPlayer }
                    .entries.forEach { (key, value) ->
                        displayGoalPlayersAway(
                            player = key,
                            value,
                            modifier = Modifier
                        )
                    }
            }
        }
    }
}
