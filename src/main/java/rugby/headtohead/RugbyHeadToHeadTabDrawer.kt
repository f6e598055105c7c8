/*
 * Builds the head-to-head tab by stacking five stat modules in a column, or shows a single
 * empty-state message instead. Each module gets a showModule callback that writes into its own
 * remembered Boolean state, so a module reports whether it has something to display and the tab
 * recomposes when that changes. All five states start true, so the column is composed first and
 * the modules get a chance to report. The tab switches to the empty view only after all five have
 * reported false. The player stats state is also read by the header wrapped around that module, so
 * the header follows what the module reports.
 */
package rugby.headtohead

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.error.ui.drawEmptyView
import app.headtohead.HeadToHeadStats
import app.moduleheader.ModuleHeaderFooter
import app.rugby.seasonstats.HeadToHeadSeasonStatsDrawer
import app.ui.utils.resolveTextColor
import app.ui3.HeadToHeadDrawer
import com.weldaria.maker.common.R
import mock.RugbyMatchDataMock
import mock.RugbyTeamMatchDataMock
import rugby.peltavio.recentmeetings.HeadToHeadRecentMeetingsDrawer
import valmetix.HeadToHeadValmeTixDrawer
import ui.playerstats.HeadToHeadPlayerStatsDrawer
import ui.theme.AppTheme

/**
 * Takes only the grid configuration, which sets the empty view's text colour and is passed to the
 * player stats header. All module data is fixed in the call sites below.
 */
@Composable
fun HeadToHeadTab(gridConfig: GridConfig) {
    // Visibility states that will be updated through callbacks
    val headToHeadVisible = remember { mutableStateOf(true) }
    // Each state is remembered across recompositions, so a value set by a callback survives the
    // recomposition that the write itself triggers.
    val recentMeetingsVisible = remember { mutableStateOf(true) }
    val teamTrendsVisible = remember { mutableStateOf(true) }
    val seasonStatsVisible = remember { mutableStateOf(true) }
    // Unlike the other four, this state is read twice: by the all-hidden check and by the header
    // wrapper's isVisible argument further down.
    val playerStatsVisible = remember { mutableStateOf(true) }

    // Check if all modules are invisible to show an empty view in case no data is
    // available to be displayed
    if (!headToHeadVisible.value && !recentMeetingsVisible.value &&
        !teamTrendsVisible.value && !seasonStatsVisible.value && !playerStatsVisible.value
    ) {
        // This branch needs every flag to be false. For example, if four modules report false and
        // season stats stays true, the check fails and the column is drawn with only that module's
        // content to show.
        drawEmptyView(
            message = stringResource(R.string.rugby_no_info_available_match),
            color = resolveTextColor(gridConfig),
        )
    } else {
        // The modules are stacked from the top in a fixed order: head-to-head, recent meetings,
        // team trends, season stats, then player stats.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The top gap exists only in this branch, so the empty view is drawn without it.
            Spacer(modifier = Modifier.height(AppTheme.spacings.size40))
            // Head-to-Head module data
            HeadToHeadDrawer(
                leftImage = "https://upload.wikimedia.org/wikipedia/en/3/38/Old_Glory_DC_logo.svg",
                rightImage = "https://upload.wikimedia.org/wikipedia/en/f/f7/Chicago_hounds_logo.png",
                leftStats = HeadToHeadStats.homeWeights,
                rightStats = HeadToHeadStats.awayWeights,
                colors = HeadToHeadStats.teamColors,
                footerText = "Data since 2020 • MLR",
                showModule = { isVisible ->
                    headToHeadVisible.value = isVisible
                },
            )
            // Recent Meetings module data
            HeadToHeadRecentMeetingsDrawer(
                rugbyMatchList = listOf(
                    RugbyMatchDataMock.MatchSamples.sample(),
                    RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                        homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                        awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                        homeScore = 20, awayScore = 40,
                        homeDrawn = null, awayDrawn = 1f,
                        date = "2024-06-11",
                    ),
                    RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                        homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                        awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                        homeScore = 40, awayScore = 60,
                        homeDrawn = 2f, awayDrawn = null,
                        date = "2024-05-04",
                    ),
                    RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                        homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                        awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                        homeScore = 60, awayScore = 80,
                        homeDrawn = null, awayDrawn = null,
                        date = "2024-02-11",
                    ),
                    RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                        homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                        awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                        homeScore = 90, awayScore = 90,
                        homeDrawn = 1f, awayDrawn = 3f,
                        date = "2024-01-23",
                    ),
                    RugbyMatchDataMock.MatchSamples.sample().copyWithTeams(
                        homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
                        awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
                        homeScore = 90, awayScore = 10,
                        homeDrawn = 3f, awayDrawn = 2f,
                        date = "2024-01-02",
                    ),
                ),
                showModule = { isVisible ->
                    recentMeetingsVisible.value = isVisible
                },
            )
            // Team Trends module data
            HeadToHeadValmeTixDrawer(
                showModule = { isVisible ->
                    teamTrendsVisible.value = isVisible
                },
            )
            // Season Stats module data
            HeadToHeadSeasonStatsDrawer(
                leftImage = "https://upload.wikimedia.org/wikipedia/en/3/38/Old_Glory_DC_logo.svg",
                rightImage = "https://upload.wikimedia.org/wikipedia/en/f/f7/Chicago_hounds_logo.png",
                leftText = "Old Glory DC",
                rightText = "Chicago Hounds",
                leftStats = HeadToHeadStats.homeWeights,
                rightStats = HeadToHeadStats.awayWeights,
                colors = HeadToHeadStats.teamColors,
                showModule = { isVisible ->
                    seasonStatsVisible.value = isVisible
                },
            )
            // The player stats header's isVisible is bound to the same flag that the inner
            // drawer's callback sets, so a false report from the drawer also passes false to the
            // header. The header button's action is an empty lambda.
            ModuleHeaderFooter(
                moduleHeaderModel = ModuleHeaderModel(
                    title = stringResource(R.string.rugby_player_stats),
                    position = ButtonHeaderPosition.TOP,
                ),
                buttonAction = {},
                isVisible = playerStatsVisible.value,
                gridConfig = gridConfig,
            ) {
                // Unlike the other four drawers, this one is composed as the trailing content of
                // the header wrapper. Its showModule callback therefore controls both its own
                // entry in the all-hidden check and the visibility of the header around it.
                HeadToHeadPlayerStatsDrawer(
                    leftStats = HeadToHeadStats.homeHighlights,
                    rightStats = HeadToHeadStats.awayHighlights,
                    colors = HeadToHeadStats.highlightColors,
                    showModule = { isVisible ->
                        playerStatsVisible.value = isVisible
                    },
                )
            }
        }
    }
}
