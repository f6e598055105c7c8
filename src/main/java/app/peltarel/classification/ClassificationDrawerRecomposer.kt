/*
 * Composable holder that keeps the standings screen's loading and refresh states, grid config,
 * rounds, view model, selected type, filter and games states and colours, and on invoke hands all
 * of them unchanged, in that order, to StandingsViews.
 */
package app.peltarel.classification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.carousel.matches.GamesDataInfo
import app.carousel.params.Round
import app.carousel.state.GridConfig
import app.config.Config
import competition.models.ClassificationType
import standing.ClassificationInfo

internal class ClassificationDrawerRecomposer(
    private val loadingState: State<Boolean>,
    private val refreshingState: State<Boolean>,
    private val screen: GridConfig,
    private val rounds: List<Round>,
    private val viewModel: ClassificationViewModel,
    private val selectedType: ClassificationType,
    private val filtersState: State<ClassificationInfo?>,
    private val gamesState: State<GamesDataInfo?>,
    private val colors: Config

) {

    @Composable
    operator fun invoke() {
        StandingsViews(loadingState, refreshingState, screen, rounds, viewModel, selectedType, filtersState, gamesState, colors)
    }
}
