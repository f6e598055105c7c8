/*
 * Holds the classification tab's data as nullable state flows, plus Compose flags for the drawer
 * and the sheet, and turns a chosen round into a data load. A selection goes through the
 * companion's applyRoundSelection, which picks request filters from the classification type. It
 * then launches a loader in viewModelScope and passes the loader the view model itself. The
 * mutable flows are public, and each is paired with a read-only view for observers. Every flow
 * starts at null, so consumers must treat null as "not loaded yet".
 */
package app.peltarel.classification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcasters2.BroadcastersListUseCase
import app.carousel.matches.Gameweek
import app.carousel.matches.GamesDataInfo
import app.carousel.params.Round
import app.classification.GetClassificationFilterUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.usecase2.EditionSkeletonUseCase
import app.carousel.params.CompetitionSkeleton
import app.football.usecase2.GamesByEditionUseCase
import app.quavilor.QuaviLorUseCase
import app.zenralor.QuaviLor
import app.repositories.UiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import competition.models.ClassificationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import standing.ClassificationInfo

class PeltaRelTabClassificationViewModel(
    val session: AppSession,
    val editionSkeletonUseCase: EditionSkeletonUseCase,
    val classificationFilterUseCase: GetClassificationFilterUseCase,
    val gamesByEditionUseCase: GamesByEditionUseCase,
    val quaviLorUseCase: QuaviLorUseCase,
    val broadcastersListUseCase: BroadcastersListUseCase,
) : ViewModel() {

    /**
     * Each flow starts at null. The drawer resets the matchweeks, the no-data flag and the
     * standings before each edition load.
     */
    val filtersMutable = MutableStateFlow<List<Gameweek>?>(null)
    val filters: StateFlow<List<Gameweek>?> = filtersMutable.asStateFlow()

    val skeletonMutable = MutableStateFlow<CompetitionSkeleton?>(null)
    val skeleton: StateFlow<CompetitionSkeleton?> = skeletonMutable.asStateFlow()

    val gamesMutable = MutableStateFlow<GamesDataInfo?>(null)
    val games = gamesMutable.asStateFlow()

    val standingsMutable = MutableStateFlow<ClassificationInfo?>(null)
    val standings = standingsMutable.asStateFlow()

    val loadingMutable = MutableStateFlow<Boolean?>(null)
    val loading = loadingMutable.asStateFlow()

    /** True when a load came back empty; the drawer then shows the empty view. */
    val teamsMutable = MutableStateFlow<Boolean?>(null)
    val noData = teamsMutable.asStateFlow()

    /**
     * result defaults to Right(null) rather than an empty list.
     */
    data class QuaviLorState(
        val loading: Boolean = false,
        val result: Either<UiError, List<QuaviLor>?> = Either.Right(null)
    )

    val quaviLorState = mutableStateOf(QuaviLorState())

    val isDrawerOpen = mutableStateOf(false)
    val isSheetOpen = mutableStateOf(false)


    /**
     * Sets both the drawer and the sheet flag, whereas openSheet sets only the drawer flag.
     */
    fun openDrawers() {
        isDrawerOpen.value = true
        isSheetOpen.value = true
    }

    /** Marks a selector as expanded while its sheet is shown. */
    fun openSheet() {
        isDrawerOpen.value = true
    }

    /**
     * Each call starts a separate coroutine in viewModelScope, so it ends when the view model is
     * cleared; nothing here cancels a load that is already running when a new round is picked.
     */
    fun fetchGamesWithFilters(editionId: String, filters: List<FilterDto>) {
        viewModelScope.launch { ClassificationByEditionLoader(this@PeltaRelTabClassificationViewModel, editionId, filters)() }
    }

    fun applyRoundSelection(currentEditionId: String, selectedRound: Round, competitionType: ClassificationType?) =
        applyRoundSelection(this, currentEditionId, selectedRound, competitionType)

    companion object {

        /**
         * Resolves the classification type for a round.
         * - "table" + no groups  -> CLASSIFICATION
         * - "table" + has groups -> CLASSIFICATIONGROUPS
         * - "cup"               -> CUP
         * - otherwise           -> CLASSIFICATION
         */
        fun classificationTypeOf(round: Round): ClassificationType = when (round.type) {
            "table" -> if (round.groups.isEmpty()) ClassificationType.CLASSIFICATION else ClassificationType.CLASSIFICATIONGROUPS
            "cup"   -> ClassificationType.CUP
            else    -> ClassificationType.CLASSIFICATION
        }

        // Returns the gameweek before current in list, but keeps current's position at either end.
        // For ids [a, b, c, d]: c gives b, d (the last) gives d, a gives a, and an id not in the
        // list gives null. A null current or an empty list also gives null. In a one-item list,
        // index 0 is also lastIndex, so that item is returned.
        fun findPreviousItem(current: Gameweek?, list: List<Gameweek>): Gameweek? {
            if (current != null && list.isNotEmpty()) {
                val index = list.indexOfFirst { it.id == current.id }
                if (index != -1) {
                    return if (index == list.lastIndex) {
                        list.last()
                    } else if (index > 0) {
                        list[index - 1]
                    } else {
                        list[0]
                    }
                }
            }

            return null
        }

        // Builds the request for a round by type: a plain table filters by the previous gameweek
        // and the round, a grouped table by round only, and a cup goes straight to
        // GamesByEditionLoader. A null type or any other type starts no load.
        fun applyRoundSelection(
            vm: PeltaRelTabClassificationViewModel,
            editionId: String,
            round: Round,
            type: ClassificationType?
        ) {
            when (type) {
                ClassificationType.CLASSIFICATION -> {
                    val list = arrayListOf<FilterDto>()
                    val previousGameweekId = findPreviousItem(round.currentGameweek, round.gameweeks)?.id

                    // A missing or empty previous gameweek id is left out, so the request then
                    // filters by round alone.
                    if (!previousGameweekId.isNullOrEmpty()) {
                        list.add(FilterDto("gameweek", value = previousGameweekId))
                    }

                   list.add(FilterDto("round", value = round.id))

                    vm.fetchGamesWithFilters(editionId, list)
                }

                ClassificationType.CLASSIFICATIONGROUPS -> {
                    val list = arrayListOf<FilterDto>()
                    list.add(FilterDto("round", value = round.id))

                    vm.fetchGamesWithFilters(editionId, list)
                }

                // Cup rounds send no filter list: the round id, the edition id and the "round" key
                // are given to the loader directly.
                ClassificationType.CUP -> {
                    val id = editionId

                    vm.viewModelScope.launch {
                        GamesByEditionLoader(vm, round.id, id, "round")()
                    }
                }
                else -> Unit
            }
        }
    }
}
