/*
 * Finds, for each of two players, the stats entry that belongs to the selected competition, and
 * shows the comparison only when both entries exist. Reading each MutableState's value during
 * composition means the view recomposes when either player changes. The six section drawers are
 * stacked in a fixed order, and each gets the same two stat sets and colour pair. Each section
 * then decides for itself whether it has enough data to render.
 */
package comparator.stats.players

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.Competition
import app.stats2.StatsDisciplineDrawer
import player.DetailPlayer
import ui.theme.spacings

@Composable
fun StatsComparatorPlayersDrawer(modifier: Modifier = Modifier, player1: MutableState<DetailPlayer?>, player2: MutableState<DetailPlayer?>, competition: Competition?, colors: kotlin.Pair<String, String>) {
    val detailPlayer = player1.value
    // Master competitions are matched by their master id, others by their own id
    val stats = detailPlayer?.stats?.find {
        val source = it.competition.source
        val id = if (source == "master") competition?.competitionMaster else competition?.id
        it.competition.id == id
    }?.stats

    val detailPlayer2 = player2.value
    // This repeats the lookup used for the first player, so any change to the matching rule has to
    // be made in both places.
    val stats2 = detailPlayer2?.stats?.find {
        val source = it.competition.source
        val id = if (source == "master") competition?.competitionMaster else competition?.id
        it.competition.id == id
    }?.stats

    // If either player lacks stats for the competition, nothing is drawn, including the leading
    // spacer.
    if (stats != null && stats2 != null) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Only the first section is separated by this fixed gap; the later sections get their
            // spacing from top padding in the modifier they are passed.
            Spacer(modifier = Modifier.height(26.dp))

            PlayersStatsGeneralParticipationDrawer(
                homeStats = stats,
                awayStats = stats2,
                colors = colors
            )

            PlayersStatsOffensiveDrawer(
                homeStats = stats,
                awayStats = stats2,
                modifier = Modifier.padding(top = spacings.medium),
                colors = colors
            )

            DefensiveDrawer(
                homeStats = stats,
                awayStats = stats2,
                modifier = Modifier.padding(top = spacings.medium),
                colors = colors
            )

            PlayersStatsSoccerGoalDrawer(
                homeStats = stats,
                awayStats = stats2,
                modifier = Modifier.padding(top = spacings.medium),
                colors = colors
            )

            PlayersStatsPerformanceAndDistribution(
                homeStats = stats,
                awayStats = stats2,
                modifier = Modifier.padding(top = spacings.medium),
                colors = colors
            )

            StatsDisciplineDrawer(
                homeStats = stats,
                awayStats = stats2,
                modifier = Modifier.padding(top = spacings.medium),
                colors = colors
            )
        }
    }
}
