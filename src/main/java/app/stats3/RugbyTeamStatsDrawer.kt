/*
 * Renders the team statistics view for a rugby match: either an empty-state message, or seven
 * stacked stat modules. Home and away stat maps and team colours come from the shared
 * HeadToHeadStats holder. The two maps are merged into one key-to-pair map, and every module
 * receives that same map. Each module differs only in its title string and the stat name list
 * taken from a RugbyStatGroup. The team shields come from RugbyTeamMatchDataMock sample teams, not
 * from HeadToHeadStats.
 */
package app.stats3

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ui.drawEmptyView
import app.headtohead.HeadToHeadStats
import app.navigation4.toHexString
import app.rugby.stats.RugbyTeamPossessionAndTerritoryModule
import app.rugby.stats.RugbyTeamStatsModule
import app.ui.utils.StatsUtils
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import mock.RugbyTeamMatchDataMock
import rugby.peltavio.RugbyStatGroup
import ui.theme.getColors
import ui.theme.getSpacings

@SuppressLint("UseKtx")
@Composable
fun RugbyTeamStatsDrawer(modifier: Modifier = Modifier) {
    // Both maps are read from HeadToHeadStats, as is teamColors below, so this drawer takes no
    // stats through its parameters.
    val homeTeam = HeadToHeadStats.homeWeights
    val awayTeam = HeadToHeadStats.awayWeights

    // The empty view appears only when both sides are empty. If just one side has data, the
    // modules still render, and every pair holds null on the missing side.
    if (homeTeam.isEmpty() && awayTeam.isEmpty()){
        // The tertiary background is passed as a hex string to pickReadableTextColor, together
        // with the primary text colour and the "TEXT_STRONG" key. Its result colours the
        // empty-state message.
        val contentColor = getColors().tertiary.background.toHexString()
        val contentColorFinal = pickReadableTextColor(
            getColors().text.primary,
            "TEXT_STRONG",
            contentColor
        )
        drawEmptyView(
            message = stringResource(R.string.rugby_no_info_available_current_match),
            color = contentColorFinal
        )
    } else {
            Column(modifier = modifier
                .fillMaxWidth(),
                verticalArrangement = Arrangement.Top) {
                // Both sides go through the same StatsUtils.toFloatMap, so their values have one
                // type and can be paired key by key.
                val homeFloat = StatsUtils.toFloatMap(homeTeam)
                val awayFloat = StatsUtils.toFloatMap(awayTeam)
                // The key union keeps home keys first, then away-only keys, and each key maps to
                // (home, away) with null where a side lacks it. Example: home {tries=2, kicks=5}
                // and away {tries=1, tackles=80} give tries=(2,1), kicks=(5,null),
                // tackles=(null,80). A key shared by both sides appears once.
                val statsCompared = (homeFloat.keys + awayFloat.keys).associateWith { key -> Pair(homeFloat[key], awayFloat[key]) }
                // STATS GENERALES
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.rugby_top_stats),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.TOP_STATS.getStatNameList(),
                    colors = HeadToHeadStats.teamColors,
                    content = { RugbyTeamPossessionAndTerritoryModule(
                        rugbyTeamStatModelList = RugbyStatGroup.POSSESSION_AND_TERRITORY.getStatNameList(),
                        statsMap = statsCompared,
                        colors = HeadToHeadStats.teamColors
                    ) })
                // Equal size40 spacers separate the seven modules. Each module is handed the full
                // statsCompared map, so which stats it shows is decided only by its group's name
                // list.
                Spacer(Modifier.height(getSpacings().size40))
                // STATS ATAQUE
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.attack),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.ATTACK.getStatNameList(),
                    colors = HeadToHeadStats.teamColors)
                Spacer(Modifier.height(getSpacings().size40))
                // STATS KICKING
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.rugby_kicking),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.KICKING.getStatNameList(),
                    colors = HeadToHeadStats.teamColors
                )
                Spacer(Modifier.height(getSpacings().size40))
                // STATS DEFENSE
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.rugby_defense),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.DEFENSE.getStatNameList(),
                    colors = HeadToHeadStats.teamColors
                )
                Spacer(Modifier.height(getSpacings().size40))
                // STATS BREAKDOWN
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.rugby_breakdown),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.BREAKDOWN.getStatNameList(),
                    colors = HeadToHeadStats.teamColors
                )
                Spacer(Modifier.height(getSpacings().size40))
                // STATS SETPIECE
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.rugby_set_piece),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.SET_PIECE.getStatNameList(),
                    colors = HeadToHeadStats.teamColors
                )
                // The discipline module is the last one in the column, so no spacer follows it.
                Spacer(Modifier.height(getSpacings().size40))
                // STATS DISCIPLINE
                RugbyTeamStatsModule(
                    leftImage = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory().shieldUrl,
                    rightImage = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds().shieldUrl,
                    textModuleName = stringResource(R.string.discipline),
                    statsMap = statsCompared,
                    rugbyTeamStatModelList = RugbyStatGroup.DISCIPLINE.getStatNameList(),
                    colors = HeadToHeadStats.teamColors
                )
            }
    }
}
