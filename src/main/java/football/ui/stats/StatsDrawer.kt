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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import ui.theme.spacings

/**
 * Shows a progress bar while the classification state reports loading, and otherwise shows the
 * classification drawer.
 */
@Composable
fun Classification(
    classificationState: StatsViewModel.UiStateClassification?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    onClickTeamStatSingle: (id: String, uid: String, type: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null state is not treated as loading: it falls through, and the drawer receives null.
    return if (classificationState?.loading == true) {
        // The modifier is not applied to the progress bar, so layout sizing from the caller only
        // affects the drawer.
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

@Composable
fun SeasonsLeaders(
    stateGoalsEvents: StatsViewModel.UiStateGoalsPlayers?,
    stateAssistsEvents: StatsViewModel.UiStateAssistsPlayers?,
    stateSavesEvents: StatsViewModel.UiStateSavesPlayers?,
    firstWeight: Float,
    secondWeight: Float,
    thirdWeight: Float,
) {
    // All three leader states must be present and finished before the drawer shows. One null or
    // still-loading state keeps the whole block on the progress bar. The null checks come first so
    // the later loading reads are smart-cast to non-null.
    return if (
        stateGoalsEvents == null ||
        stateAssistsEvents == null ||
        stateSavesEvents == null ||
        stateGoalsEvents.loading ||
        stateAssistsEvents.loading ||
        stateSavesEvents.loading
    ) {
        ProgressBarModule()
    } else {
        // After the check above, all three states are non-null here.
        SeasonLeadersDrawer(
            stateGoalsEvents = stateGoalsEvents,
            stateAssistsEvents = stateAssistsEvents,
            stateSavesEvents = stateSavesEvents,
            firstWeight = firstWeight,
            secondWeight = secondWeight,
            thirdWeight = thirdWeight
        )
    }
}

@Composable
fun StatsDrawer(
    teamName: String?,
    statsModel: StatsViewModel.UiStateTeamItem?,
    gridSizeConfig: GridConfig? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    highlighted: Boolean?,
    detailStats: GarroZa?,
    seasonStats: StatsViewModel.UiStatePreviousGames?,
    classificationState: StatsViewModel.UiStateClassification?,
    firstWeight: Float,
    secondWeight: Float,
    thirdWeight: Float,
    stateGoalsEvents: StatsViewModel.UiStateGoalsPlayers?,
    stateAssistsEvents: StatsViewModel.UiStateAssistsPlayers?,
    stateSavesEvents: StatsViewModel.UiStateSavesPlayers?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageTarget) -> Unit,
    onClickTeamStatSingle: (id: String, uid: String, type: String) -> Unit,
    onClickToDetailGame: (game: GamesItem) -> Unit,
) {
    // Nothing in this function writes these two values, so ModuleHeaderFooter receives loading =
    // true and error = false on every composition; remember only keeps them across recompositions.
    val loading by remember { mutableStateOf(true) }
    // Only the initial value counts here, because the delegate is read-only in this scope.
    val error by remember { mutableStateOf(false) }
    // The reload action is the caller's isErrorOrEmptyModule callback, which takes the ScreenState
    // reported by the header.
    ModuleHeaderFooter(
        moduleHeaderModel = moduleHeaderModel,
        onHeaderButtonClick = onHeaderButtonClick,
        loading = loading,
        error = error,
        onReload = isErrorOrEmptyModule,
    ) {
        // Only A shows the season leaders, so the leader states and the three weights are ignored
        // for B and C. Any other variant leaves the header body empty.
        when (statsVariant) {
            StandingsStatsVariant.A -> {
                Column(
                    modifier = Modifier
                        .padding(Theme.spacings.size40),
                    verticalArrangement = Arrangement.Top
                ) {
                    Summary(
                        teamName = teamName,
                        statsModel = statsModel,
                        highlighted = highlighted,
                        detailStats = detailStats,
                        seasonStats = seasonStats,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickToDetailGame = onClickToDetailGame
                    )
                    SeasonsLeaders(
                        stateGoalsEvents = stateGoalsEvents,
                        stateAssistsEvents = stateAssistsEvents,
                        stateSavesEvents = stateSavesEvents,
                        firstWeight = firstWeight,
                        secondWeight = secondWeight,
                        thirdWeight = thirdWeight,
                    )
                    Classification(
                        classificationState = classificationState,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickTeamStatSingle = onClickTeamStatSingle
                    )
                }
            }
            StandingsStatsVariant.B -> {
                Column(
                    modifier = Modifier
                        .padding(Theme.spacings.size40),
                    verticalArrangement = Arrangement.Top
                ) {
                    Summary(
                        teamName = teamName,
                        statsModel = statsModel,
                        highlighted = highlighted,
                        detailStats = detailStats,
                        seasonStats = seasonStats,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickToDetailGame = onClickToDetailGame
                    )
                    Classification(
                        classificationState = classificationState,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickTeamStatSingle = onClickTeamStatSingle,
                    )
                }
            }
            StandingsStatsVariant.C -> {
                // Variant C lays the summary and the classification out side by side in a
                // horizontal scrolling row instead of stacking them.
                LazyRow(
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(horizontal = spacings.size40),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(spacings.size20),
                ) {
                    // LazyRow measures items with unbounded width, so the summary gets a fixed 352
                    // x 490 dp card size in this layout.
                    item {
                        Summary(
                            teamName = teamName,
                            statsModel = statsModel,
                            highlighted = highlighted,
                            detailStats = detailStats,
                            seasonStats = seasonStats,
                            teamId = teamId,
                            statsVariant = statsVariant,
                            modifier = Modifier
                                .width(352.dp)
                                .height(490.dp),
                            onClickToDetailGame = onClickToDetailGame
                        )
                    }
                    item {
                        Classification(
                            classificationState = classificationState,
                            teamId = teamId,
                            statsVariant = statsVariant,
                            onClickTeamStatSingle = onClickTeamStatSingle,
                        )
                    }
                }
            }
            else -> {}
        }
    }
}

/**
 * Thin wrapper that passes onClickToDetailGame through as the drawer's onDetailClick. The modifier
 * defaults to none, so only variant C sizes it.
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
    StatsSummaryDrawer(
        teamName = teamName,
        statsModel = statsModel,
        highlighted = highlighted,
        detailStats = detailStats,
        seasonStats = seasonStats,
        teamId = teamId,
        statsVariant = statsVariant,
        onDetailClick = onClickToDetailGame,
        modifier = modifier,
    )
}
