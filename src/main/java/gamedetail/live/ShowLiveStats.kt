/*
 * Shows a match's live statistics: head-to-head history, season statistics, per-match statistics
 * and a classification table. When the match id changes, a LaunchedEffect starts four independent
 * fetches in the view models' scopes. The composable then reads each result state, drawing content
 * on Either.Right and, for three of them, an ErrorView on Either.Left whose retry reruns the same
 * fetch. Four remembered flags record which sections were drawn, and an empty message appears only
 * when none was and the head-to-head load has finished.
 */
package gamedetail.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import app.either.Either
import app.match.Match
import app.classification2.ClassificationPeltaVioViewModel
import app.classification2.GetClassificationCoroutine
import app.classification2.drawClassificationPeltaVio
import app.error.ui.ErrorView
import app.error.ui.drawEmptyView
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.launch
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.Theme
import ui.theme.classification.ClassificationColorsProvider
import stats.StatsViewModel
import stats.AccumulatedStatsFetch
import stats.H2hMatchFetch
import stats.LastMeetingsDrawer
import stats.MatchStatListDrawer
import stats.SeasonStatListDrawer
import stats.StatsMatchFetch
import stats.historicDrawer

@Composable
fun ShowLiveStats(
    source: String,
    match: Match? = null,
    statsViewModel: StatsViewModel = hiltViewModel(),
    onAllCompetitionsClick: () -> Unit,
    classificationViewModel: ClassificationPeltaVioViewModel = hiltViewModel(),
    hideClassification: Boolean = false,
    color: Color? = null,
    secondaryColor: Color? = null
) {
    // Each flag is set during composition when its section draws, and nothing here resets it, so
    // once true it stays true for this composable's lifetime, even after the match changes.
    var historicShown by remember { mutableStateOf(false) }
    var seasonStatsShown by remember { mutableStateOf(false) }
    var matchStatsShown by remember { mutableStateOf(false) }
    var classificationShown by remember { mutableStateOf(false) }


    // Keyed on match?.id, so the fetches rerun only when a different match arrives, not on every
    // recomposition, and a null match starts nothing. The jobs run in viewModelScope rather than
    // the effect's own scope, so a key change or leaving composition does not cancel them.
    LaunchedEffect(key1 = match?.id) {
        match?.let {
            statsViewModel.viewModelScope.launch {
                H2hMatchFetch(it, statsViewModel, source)
            }
            statsViewModel.viewModelScope.launch {
                StatsMatchFetch(statsViewModel, source)
            }
            statsViewModel.viewModelScope.launch {
                AccumulatedStatsFetch(it, statsViewModel, source)
            }

            // Lanza la obtencion de la clasificacion
            classificationViewModel.viewModelScope.launch {
                GetClassificationCoroutine(it, classificationViewModel)
            }
        }
    }

    // Only the head-to-head loading state drives the spinner; the other three loads show no
    // progress here.
    if (statsViewModel.h2hState.value.loading) {
        ProgressBarModule()
    }

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        match?.let { currentMatch ->
            statsViewModel.h2hState.value.h2hMatch.let { h2hMatchList ->
                when (h2hMatchList) {
                    is Either.Right -> {
                        h2hMatchList.value?.let {
                            // A head-to-head record with zero played games draws nothing and
                            // leaves historicShown false, so it counts toward the empty message.
                            if (it.playedGames != 0) {
                                LastMeetingsDrawer(it, onAllCompetitionsClick)
                                historicDrawer(it, currentMatch)
                                historicShown = true
                            }
                        }
                    }
                    is Either.Left -> {
                        // The retry repeats only the head-to-head fetch, with the same match and
                        // source.
                        ErrorView(h2hMatchList.leftValue) {
                            statsViewModel.viewModelScope.launch {
                                H2hMatchFetch(currentMatch, statsViewModel, source)
                            }
                        }
                    }
                }
            }

            // Season statistics are considered only for upcoming or suspended periods. For any
            // other period, neither the statistics nor their error view appear, even if the fetch
            // above already ran.
            if (isUpcomingType(currentMatch.period.type) || isSuspendedType(currentMatch.period.type)) {
                statsViewModel.accumulatedStatsState.value.accumulatedStats.let { accumulatedStatsList ->
                    when (accumulatedStatsList) {
                        is Either.Right -> {
                            // Drawing needs both total and data.size to equal 2. A result with,
                            // for example, one entry is skipped silently, with no error view.
                            accumulatedStatsList.value?.let { currentStats ->
                                if (currentStats.total == 2 && currentStats.data.size == 2) {
                                    SeasonStatListDrawer(currentMatch, currentStats, color, secondaryColor)
                                    seasonStatsShown = true
                                }
                            }
                        }
                        is Either.Left -> {
                            ErrorView(accumulatedStatsList.leftValue) {
                                statsViewModel.viewModelScope.launch {
                                    AccumulatedStatsFetch(currentMatch, statsViewModel, source)
                                }
                            }
                        }
                    }
                }
            }

            statsViewModel.statsState.value.statsMatch.let { statsMatchList ->
                when (statsMatchList) {
                    is Either.Right -> {
                        statsMatchList.value?.let { matchStats ->
                            if (matchStats.homeTeam.isNotEmpty() && matchStats.awayTeam.isNotEmpty()) {
                                MatchStatListDrawer(currentMatch, matchStats, color, secondaryColor)
                                matchStatsShown = true
                            }
                        }
                    }
                    is Either.Left -> {
                        ErrorView(statsMatchList.leftValue) {
                            statsViewModel.viewModelScope.launch {
                                // This fetch takes no match, unlike the other two retries; it is
                                // called with only the view model and source.
                                StatsMatchFetch(statsViewModel, source)
                            }
                        }
                    }
                }
            }

            // Only a non-null Either.Right value draws anything here; a Left or a null value is
            // skipped without an error view.
            if (!hideClassification) {
                val classificationState = classificationViewModel.state.value.classificationPeltaVio
                if (classificationState is Either.Right) {
                    classificationState.value?.let { classification ->
                        Box(modifier = Modifier.background(Color(224, 224, 224))) {
                            ClassificationColorsProvider.provideClassificationColors(
                                Theme.colorsOverrides
                            ) {
                                // The theme's colour overrides apply only within this block.
                                drawClassificationPeltaVio(classification, classificationViewModel.teamId)
                            }
                            classificationShown = true
                        }
                    }
                }
            }

            // The flags are read after the sections above have run in the same composition. For
            // example, if only the classification drew, classificationShown is already true and
            // the empty message is skipped.
            if (!statsViewModel.h2hState.value.loading
                && !historicShown
                && !classificationShown
                && !matchStatsShown
                && !seasonStatsShown
            ) {
                drawEmptyView(stringResource(R.string.empty_content_msg))
            }
        }
    }
}
