/*
 * Shows two teams' statistics side by side for one competition, or a progress indicator while
 * loading. Each team's stats entry for the competition is looked up on its own. The comparison
 * column is drawn only when both lookups succeed. Every section receives the same pair of stats,
 * with team1 as home and team2 as away, and the same colors.
 */
package app.stats.comparator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.Competition
import app.football.players.Team
import app.stats2.StatsDisciplineDrawer
import app.ui.components.ProgressBarModule
import ui.theme.AppTheme
import ui.theme.spacings

/**
 * Reading team1.value and team2.value here means the view recomposes when either state changes;
 * modifier is applied only to the comparison column, not to the loading column.
 */
@Composable
fun drawTeams(modifier: Modifier = Modifier, team1: MutableState<Team?>, team2: MutableState<Team?>, competition: Competition?, isLoading: Boolean, colors : Pair<String,String>){

    // An entry matches when its competition's source is "master" and its id equals
    // competition.competitionMaster, or otherwise when its id equals competition.id; the first
    // match wins, and a null team, a null stats list or no match gives null.
    var team1stats : Statisticteam?= team1.value?.stats?.find {
        it.competition.id ==  if(it.competition.source == "master") competition?.competitionMaster else competition?.id}?.stats

    var team2stats : Statisticteam ?= team2.value?.stats?.find {
        it.competition.id ==  if(it.competition.source == "master") competition?.competitionMaster else competition?.id}?.stats

    // Loading takes priority, so the indicator replaces the comparison even when both stats are
    // already resolved.
    if (isLoading) {
        Column(
            Modifier.padding(vertical = spacings.size120),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressBarModule()
        }
    } else {
        // If either side is null, nothing is drawn at all, with no placeholder or message.
        team1stats?.let { t1 ->
            team2stats?.let { t2 ->
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A fixed 26dp gap comes before the first section, and each later section is
                    // separated by size40 top padding.
                    Spacer(modifier = Modifier.height(26.dp))
                    //gen stats
                    TeamsStatsGeneralParticipationDrawer(
                        homeStats = t1,
                        awayStats = t2,
                        colors = colors,
                    )
                    //Attack
                    TeamsStatsOffensiveDrawer(
                        modifier = Modifier.padding(top = AppTheme.spacings.size40),
                        homeStats = t1,
                        awayStats = t2,
                        colors = colors,
                    )
                    //Defense
                    TeamsStatsDefensiveDrawer(
                        modifier = Modifier.padding(top = AppTheme.spacings.size40),
                        homeStats = t1,
                        awayStats = t2,
                        colors = colors,
                    )
                    //Distribution
                    TeamsStatsDistributionDrawer(
                        modifier = Modifier.padding(top = AppTheme.spacings.size40),
                        homeStats = t1,
                        awayStats = t2,
                        colors = colors,
                    )
                    //Discipline
                    StatsDisciplineDrawer(
                        modifier = Modifier.padding(top = AppTheme.spacings.size40),
                        homeStats = t1,
                        awayStats = t2,
                        colors = colors)
                }
            }
        }
    }

}
