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
import app.football.usecase2.GamesByEditionUseCase
import app.quavilor.QuaviLorUseCase
import app.zenralor.QuaviLor
import app.repositories.UiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import competition.models.ClassificationType
import competition.models.EditionByCompetition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import standing.ClassificationInfo

class ClassificationViewModel(
    private val session: AppSession,
    private val getEditionSkeletonUseCase: EditionSkeletonUseCase,
    private val getClassificationFilterUseCase: GetClassificationFilterUseCase,
    private val getGamesByEditionUseCase: GamesByEditionUseCase,
    private val getQuaviLorUseCase: QuaviLorUseCase,
    private val getBroadcastersListUseCase: BroadcastersListUseCase,
) : ViewModel() {

    /**
     * Each flow starts at null and is exposed read-only. Only the private mutable field can change
     * it.
     */
    private val filtersMutable = MutableStateFlow<List<FilterDto>?>(null)
    val filters: StateFlow<List<FilterDto>?> = filtersMutable.asStateFlow()

    private val skeletonMutable = MutableStateFlow<EditionByCompetition?>(null)
    val skeleton: StateFlow<EditionByCompetition?> = skeletonMutable.asStateFlow()

    private val gamesMutable = MutableStateFlow<GamesDataInfo?>(null)
    val games = gamesMutable.asStateFlow()

    private val standingsMutable = MutableStateFlow<ClassificationInfo?>(null)
    val standings = standingsMutable.asStateFlow()

    private val scorersMutable = MutableStateFlow<Any?>(null)
    val scorers = scorersMutable.asStateFlow()

    private val teamsMutable = MutableStateFlow<Any?>(null)
    val teams = teamsMutable.asStateFlow()

    /**
     * data defaults to Right(null) rather than an empty list.
     */
    data class MoMState(
        val loading: Boolean = false,
        val data: Either<UiError, List<QuaviLor>> = Either.Right(null)
    )

    val momState = mutableStateOf(MoMState())

    val isDrawerOpen = mutableStateOf(false)
    val isSheetOpen = mutableStateOf(false)


    /**
     * Sets both flags. The sheet launchers clear both again before toggling the sheet.
     */
    fun openDrawers() {
        isDrawerOpen.value = true
        isSheetOpen.value = true
    }

    fun fetchGamesWithFilters(editionId: String, filters: ArrayList<FilterDto>) {
        // Runs in viewModelScope, so the load is cancelled when this view model is cleared.
        viewModelScope.launch { ClassificationByEditionLoader(editionId, filters) }
    }

    companion object {

        /**
         * Resolves the classification type for a round.
         * - "table" + no groups  -> CLASSIFICATION
         * - "table" + has groups -> CLASSIFICATIONGROUPS
         * - "cup"               -> CUP
         * - otherwise           -> CLASSIFICATION
         */
        fun resolveRoundType(round: Round): ClassificationType = when (round.type) {
            "table" -> if (round.groups.isEmpty()) ClassificationType.CLASSIFICATION else ClassificationType.CLASSIFICATIONGROUPS
            "cup"   -> ClassificationType.CUP
            else    -> ClassificationType.CLASSIFICATION
        }

        /**
         * Matches by id and returns the item before current, except that the first and last items
         * return themselves. With [a, b, c]: b gives a, a gives a, c gives c. A null current, an
         * empty list or an unknown id gives null.
         */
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

        fun applyRoundSelection(
            vm: ClassificationViewModel,
            editionId: String,
            round: Round,
            type: ClassificationType?
        ) {
            // A null type, or any type not listed, fetches nothing.
            when (type) {
                ClassificationType.CLASSIFICATION -> {
                    val list = arrayListOf<FilterDto>()
                    // The gameweek filter is added only when this lookup yields a non-empty id. It
                    // always comes before the round filter.
                    val previousGameweekId = findPreviousItem(round.currentGameweek, round.gameweeks)?.id

                    if (!previousGameweekId.isNullOrEmpty()) {
                        list.add(FilterDto("gameweek", code = findPreviousItem(round.currentGameweek, round.gameweeks)?.id ?: ""))
                    }

                   list.add(FilterDto("round", code = round.id))

                    vm.fetchGamesWithFilters(editionId, list)
                }

                ClassificationType.CLASSIFICATIONGROUPS -> {
                    val list = arrayListOf<FilterDto>()
                    // Grouped tables filter by round only, with no gameweek.
                    list.add(FilterDto("round", code = round.id))

                    vm.fetchGamesWithFilters(editionId, list)
                }

                ClassificationType.CUP -> {
                    val id = editionId

                    // Cup rounds skip fetchGamesWithFilters and launch their own load with the
                    // round id, the edition id and "round".
                    vm.viewModelScope.launch {
                        GamesByEditionLoader(round.id, id, "round")
                    }
                }
                else -> Unit
            }
        }
    }
}
