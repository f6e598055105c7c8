/*
 * Holds the three use cases and one Compose state per section: stats, head-to-head and accumulated
 * stats. The top-level fetch functions read the use cases from this class and write results into
 * these states, and the UI observes them.
 */
package stats

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.either.Either
import app.repositories.UiError
import app.stats.model.AccumulatedStatsInfo
import app.stats.model.StatsMatch
import h2h.H2hMatch
import app.h2h.H2hMatchFetcher
import stats.usecase.AccumulatedStatsMatchUseCase
import stats.usecase.StatsMatchUseCase

class StatsViewModel(
    val getStatsMatchUseCase: StatsMatchUseCase,
    val getH2hMatchUseCase: H2hMatchFetcher,
    val getAccumulatedStatsMatchUseCase: AccumulatedStatsMatchUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * This is public because StatsMatchFetch reads it and passes it to the use case as itemId.
     */
    val itemId: String = savedStateHandle["itemId"] ?: ""
    /**
     * Read from saved state with an empty string when the key is absent, like itemId.
     */
    private val teamId: String = savedStateHandle["teamId"] ?: ""

    /**
     * Default Right(null) stands for no data yet without an error; a failure is carried as Left.
     */
    data class UiStateStats(
        val loading: Boolean = false,
        val statsMatch: Either<UiError, StatsMatch?> = Either.Right(null),
    )

    data class UiStateH2h(
        val loading: Boolean = false,
        val h2hMatch: Either<UiError, H2hMatch?> = Either.Right(null),
    )

    data class UiStatAccumulatedStats(
        val loading: Boolean = false,
        val accumulatedStats: Either<UiError, AccumulatedStatsInfo?> = Either.Right(null),
    )


    /**
     * Each fetch replaces the whole state object, so Compose sees the new value and recomposes its
     * readers.
     */
    val statsState = mutableStateOf(UiStateStats())
    val h2hState = mutableStateOf(UiStateH2h())
    val accumulatedStatsState = mutableStateOf(UiStatAccumulatedStats())


}
