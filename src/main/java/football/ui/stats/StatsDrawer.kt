/*
 * Builds the season stats module from several nullable view-model states and picks a layout by
 * stats variant. StatsDrawer wraps its content in a module header and footer. It then lays out
 * Summary, SeasonsLeaders and Classification in a column for variants A and B, or Summary and
 * Classification in a horizontal row for C. Classification and SeasonsLeaders check loading flags
 * and show a progress bar in their own slot, so one part can still load while the others already
 * show. Game, team-stat and header click callbacks pass through unchanged to the composables that
 * use them.
 */
package football.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.moduleheader.ModuleHeaderFooter
import app.standings.StandingsStatsVariant
import app.stats.GarroZa
import app.ui.components.ProgressBarModule
import ui.state.ScreenState
import ui.theme.Theme

/**
 * Shows a progress bar only while the classification is known to be loading; otherwise it hands
 * every argument to StatsClassificationDrawer.
 */
@Composable
fun Classification(
    classificationState: StatsViewModel.UiStateClassification?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    onClickTeamStatSingle: (id: String, uid: String, type: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The comparison with true makes a null state count as not loading. A null classificationState
    // therefore reaches StatsClassificationDrawer as null rather than keeping the progress bar,
    // unlike SeasonsLeaders, which waits on a null state.
    return if (classificationState?.loading == true) {
        ProgressBarModule()
    } else {
        StatsClassificationDrawer(
            classificationState,
            teamId,
            statsVariant,
            onClickTeamStatSingle,
            modifier,
        )
    }
}

/**
 * Gate for the leaders block: the three leader states and the three scroll offsets go to
 * SeasonLeadersDrawer only once the check below lets the drawer show.
 */
@Composable
fun SeasonsLeaders(
    stateGoals: StatsViewModel.UiStateGoalsPlayers?,
    stateAssists: StatsViewModel.UiStateAssistsPlayers?,
    stateSaves: StatsViewModel.UiStateSavesPlayers?,
    assistsScrollOffset: Float,
    savesScrollOffset: Float,
    statsScrollOffset: Float,
) {
    // All three leader states must be present and finished before the drawer shows. One null or
    // still-loading state keeps the whole block on the progress bar.
    if (
        stateGoals == null ||
        stateAssists == null ||
        stateSaves == null ||
        stateGoals.loading ||
        stateAssists.loading ||
        stateSaves.loading
    ) {
        ProgressBarModule()
    } else {
        // In this branch the three states are smart-cast to non-null types, since the check above
        // has ruled out null for each.
        SeasonLeadersDrawer(
            stateGoals = stateGoals,
            stateAssists = stateAssists,
            stateSaves = stateSaves,
            assistsScrollOffset = assistsScrollOffset,
            savesScrollOffset = savesScrollOffset,
            statsScrollOffset = statsScrollOffset,
        )
    }
}

/**
 * The season stats module: a summary, the season leaders (variant A only) and the classification.
 * The three offsets are the leaders' top goals, assists and saves.
 */
@Composable
fun StatsDrawer(
    competition: String?,
    stateTeam: StatsViewModel.UiStateTeamItem?,
    gridConfig: GridConfig? = null,
    onEitherStateError: (ScreenState) -> Unit,
    loading: Boolean?,
    selectedTeam: GarroZa?,
    statePreviousGames: StatsViewModel.UiStatePreviousGames?,
    classificationState: StatsViewModel.UiStateClassification?,
    assistsScrollOffset: Float,
    savesScrollOffset: Float,
    statsScrollOffset: Float,
    stateGoals: StatsViewModel.UiStateGoalsPlayers?,
    stateAssists: StatsViewModel.UiStateAssistsPlayers?,
    stateSaves: StatsViewModel.UiStateSavesPlayers?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    headerButtoParams: ModuleHeaderModel,
    onHeaderButtonClick: (PageTarget) -> Unit,
    onClickTeamStatSingle: (id: String, uid: String, type: String) -> Unit,
    onClickToDetailGame: (game: GamesItem) -> Unit,
) {
    // The module never reports an error (isReady is the header's error flag), so its content always
    // shows; its state changes go to the caller's error-or-empty callback.
    ModuleHeaderFooter(
        moduleHeaderModel = headerButtoParams,
        buttonAction = onHeaderButtonClick,
        isVisible = true,
        isReady = false,
        onStateChange = onEitherStateError,
        gridConfig = gridConfig,
    ) {
        // A and B share one vertical layout and differ only in the leaders block and in the
        // statsVariant the child drawers receive; C uses a horizontal row instead.
        when (statsVariant) {
            StandingsStatsVariant.A, StandingsStatsVariant.B -> {
                // Padding comes from the theme's size40 spacing on every side, and the children
                // stack top to bottom: summary, leaders, classification.
                Column(
                    modifier = Modifier.padding(Theme.spacings.size40),
                    verticalArrangement = Arrangement.Top
                ) {
                    // In the column no modifier is passed, so the summary uses Summary's default
                    // Modifier and takes its size from StatsSummaryDrawer.
                    Summary(
                        teamName = competition,
                        statsModel = stateTeam,
                        highlighted = loading,
                        detailStats = selectedTeam,
                        seasonStats = statePreviousGames,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickToDetailGame = onClickToDetailGame
                    )
                    // Only A shows the season leaders.
                    if (statsVariant == StandingsStatsVariant.A) {
                        SeasonsLeaders(
                            stateGoals = stateGoals,
                            stateAssists = stateAssists,
                            stateSaves = stateSaves,
                            assistsScrollOffset = assistsScrollOffset,
                            savesScrollOffset = savesScrollOffset,
                            statsScrollOffset = statsScrollOffset,
                        )
                    }
                    Classification(
                        classificationState = classificationState,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickTeamStatSingle = onClickTeamStatSingle
                    )
                }
            }
            // Variant C never shows the season leaders, so the three leader states and the three
            // offsets go unused for it.
            StandingsStatsVariant.C -> {
                // rememberLazyListState keeps the row's scroll position across recompositions; the
                // row's edge padding and item gap come from the theme spacings.
                LazyRow(
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(horizontal = Theme.spacings.size40),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacings.size20),
                ) {
                    item {
                        // In the row the summary card is given a fixed size of 352 by 490 dp.
                        Summary(
                            teamName = competition,
                            statsModel = stateTeam,
                            highlighted = loading,
                            detailStats = selectedTeam,
                            seasonStats = statePreviousGames,
                            teamId = teamId,
                            statsVariant = statsVariant,
                            modifier = Modifier
                                .width(352.dp)
                                .height(490.dp),
                            onClickToDetailGame = onClickToDetailGame
                        )
                    }
                    item {
                        // No modifier is passed, so the classification item uses the default
                        // Modifier and its size comes from StatsClassificationDrawer.
                        Classification(
                            classificationState = classificationState,
                            teamId = teamId,
                            statsVariant = statsVariant,
                            onClickTeamStatSingle = onClickTeamStatSingle,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Forwards its arguments to StatsSummaryDrawer under that drawer's parameter names: teamName
 * becomes competitionId, highlighted becomes loading and detailStats becomes garroZa. StatsDrawer
 * fills teamName from its competition parameter and highlighted from its loading parameter.
 */
@Composable
fun Summary(
    teamName: String?,
    statsModel: StatsViewModel.UiStateTeamItem?,
    highlighted: Boolean?,
    detailStats: GarroZa?,
    seasonStats: StatsViewModel.UiStatePreviousGames?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    modifier: Modifier = Modifier,
    onClickToDetailGame: (game: GamesItem) -> Unit,
) {
    // The modifier defaults to Modifier, so of the two calls in StatsDrawer only variant C, which
    // passes a sized modifier, changes the drawer's size from here.
    StatsSummaryDrawer(
        competitionId = teamName,
        uiStateTeamItem = statsModel,
        loading = highlighted,
        garroZa = detailStats,
        uiStatePreviousGames = seasonStats,
        teamId = teamId,
        statsVariant = statsVariant,
        onClickToDetailGame = onClickToDetailGame,
        modifier = modifier,
    )
}
