/*
 * Builds a card that compares one team's statistics with the competition average for six metrics.
 * It reads the team stats and the competition totals from a GarroZa object. It then draws a
 * header, a subtitle with the team and league, and a column of displayStat rows. Each row pairs
 * the team's value for a key with the competition total for that key divided by the number of
 * standings entries. When a hex colour is given, it is converted and applied to the team side of
 * every row.
 */
package app.ui.garroza2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation4.hexToColor
import app.stats.GarroZa
import ui.theme.AppTheme
import com.weldaria.maker.common.R
import stats.displayStat

@Composable
fun displayGarroZaTeamCompetitionAverage(
    modifier: Modifier,
    garroZa: GarroZa,
    teamId: String,
    hexTextColor: String?
) {
    // This count is the divisor for every competition average below. For example, 400 competition
    // goals across 20 standings entries displays as 20.
    val standingsSize = garroZa.standings.size
    val teamStats = garroZa.teamStats
    val stats = teamStats.stats
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        headerGarroZa(stringResource(R.string.team_VS_Competition))

        // The same lookup fills both slots: false is passed for the logo argument and true for the
        // name argument, while the league name comes from the team stats' competition.
        subtitleTeamLeague(
            modifier = Modifier.padding(top = 12.dp),
            teamLogo = getTeamNameOrShield(garroZa.standings, teamId, false),
            teamName = getTeamNameOrShield(garroZa.standings, teamId, true),
            leagueName = teamStats.competition.name
        )
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Competition totals are averaged over the number of teams in the standings
            val competitionStats = garroZa.competitionStats
            // The left value is the team's own stat and the right value is the per-team
            // competition average for the same key. When hexTextColor is null, leftColor is passed
            // as null, so no colour override is applied. The five rows below follow the same
            // pattern with other keys.
            displayStat(
                R.string.goals_on_favor,
                getStatValue(stats, "goals"),
                getStatValue(competitionStats, "goals") / standingsSize,
                leftColor = if (hexTextColor != null) hexToColor(hexTextColor) else null
            )
            displayStat(
                R.string.conceded_goals,
                getStatValue(stats, "goalsConceded"),
                getStatValue(competitionStats, "goalsConceded") / standingsSize,
                leftColor = if (hexTextColor != null) hexToColor(hexTextColor) else null
            )
            displayStat(
                R.string.shots,
                getStatValue(stats, "totalShots"),
                getStatValue(competitionStats, "totalShots") / standingsSize,
                leftColor = if (hexTextColor != null) hexToColor(hexTextColor) else null
            )
            displayStat(
                R.string.assists,
                getStatValue(stats, "goalAssists"),
                getStatValue(competitionStats, "goalAssists") / standingsSize,
                leftColor = if (hexTextColor != null) hexToColor(hexTextColor) else null
            )
            displayStat(
                R.string.passes,
                getStatValue(stats, "totalPasses"),
                getStatValue(competitionStats, "totalPasses") / standingsSize,
                leftColor = if (hexTextColor != null) hexToColor(hexTextColor) else null
            )
            displayStat(
                R.string.fouls_received,
                getStatValue(stats, "totalFoulsWon"),
                getStatValue(competitionStats, "totalFoulsWon") / standingsSize,
                leftColor = if (hexTextColor != null) hexToColor(hexTextColor) else null
            )
        }
    }
}
