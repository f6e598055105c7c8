/*
 * Draws a competition standings module inside a header/footer frame, loading its data per cache
 * key and choosing the list layout, an empty state or a hidden header from the result. A keyed
 * effect starts the load through the view model, and the content lambda reads the view model's
 * uiStates entry for the same key. Two remembered flags carry the outcome back to the frame: one
 * hides the header, the other marks the module ready for the error/empty callback.
 */
package ui.classification.competition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.params.StandingCardStyle
import app.carousel.params.StandingListDistribution
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.carousel.state.Preset
import app.either.Either
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.launch
import ui.classification.ShowClassificationList
import ui.state.ScreenState

@Composable
internal fun ClassificationCompetitionDrawer(
    showHeader: Boolean,
    gridConfig: GridConfig,
    headerModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderButtonClick: (PageTarget) -> Unit,
    onClickTeamStatSingle: (matchId: String, teamLeft: String, teamRight: String) -> Unit,
    viewModel: ClassificationCompetitionViewModel,
    preset: Preset,
    showLegend: Boolean,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    classificationCompetitionDistribution: StandingListDistribution,
    classificationCompetitionVariant: StandingCardStyle
) {
    // Only ever set to false, and nothing resets it, so once hidden the header stays hidden while
    // this composable remains in composition.
    var headerVisible by remember { mutableStateOf(true) }
    // Passed as isReady; it becomes true only on a Left whose message differs from the
    // classification empty message.
    var state by remember { mutableStateOf(false) }
    // The same key indexes both the load and the uiStates lookup, so the two must stay derived
    // from one preset.
    val cacheKey = preset.combine()
    // Keyed on cacheKey, so the load starts on entry into composition and restarts when the
    // preset yields a new cache key.
    LaunchedEffect(cacheKey) {
        // Launched in viewModelScope, so this load is not cancelled when the effect restarts on a
        // new key or the composable leaves composition.
        viewModel.viewModelScope.launch {
            GetCompetitionClassificationInfoLambda(viewModel, cacheKey, preset)()
        }
    }

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = headerModel,
            buttonAction = onHeaderButtonClick,
            isVisible = headerVisible,
            isReady = state,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig,
            content = {
                viewModel.uiStates[cacheKey]?.let { uiState ->
                        when (val res = uiState.classificationInfo) {
                            is Either.Right -> {
                                // A Right holding null draws nothing for the data part; only the
                                // loading indicator below may still show.
                                res.value?.let { info ->
                                    if (info.data.isNotEmpty()) {
                                        // Any distribution other than A_DISTRIBUTION falls through
                                        // to the horizontal layout, which also takes the card
                                        // style and grid.
                                        if (classificationCompetitionDistribution == StandingListDistribution.A_DISTRIBUTION) {
                                            ShowClassificationList(
                                                classificationInfo = info,
                                                teamId = preset.teamId,
                                                showLegend = showLegend,
                                                onClickTeamStatSingle = onClickTeamStatSingle
                                            )
                                        } else {
                                            ShowClassificationCompetitionHorizontal(
                                                info,
                                                preset.teamId,
                                                showLegend,
                                                classificationCompetitionVariant,
                                                gridConfig,
                                                onClickTeamStatSingle
                                            )
                                        }
                                    } else {
                                        // An empty data list shows the supplied empty-state
                                        // widget; without one the header is hidden instead.
                                        emptyState?.let {
                                            EmptyStateWidget(it, onClick = onEmptyStateClick)
                                        } ?: run {
                                            headerVisible = false
                                        }
                                    }
                                }
                            }
                            is Either.Left -> {
                                // Only this exact message is treated as "no data"; every other
                                // Left marks the module ready so the frame's error/empty callback
                                // can react.
                                if (res.leftValue.message.equals(EmptyMessage.CLASSIFICATION.getMessage()))
                                    emptyState?.let {
                                        EmptyStateWidget(it, onClick = onEmptyStateClick)
                                    } ?: run {
                                        headerVisible = false
                                    }
                                else
                                    state = true
                            }
                        }

                       // Drawn after the result branch, so while loading it can appear alongside
                       // previous content; with no uiStates entry for the key, nothing inside this
                       // block renders at all.
                       if (uiState.loading) { ProgressBarModule() }

                    }
                }
        )
    }

}
