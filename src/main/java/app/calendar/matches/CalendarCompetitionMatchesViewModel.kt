/*
 * Holds the screen state for a competition's matches, split by gameweek, in Compose mutable
 * states. The caller starts with onMetaDataCollectionsLoaded, which reads the competition,
 * edition, round and group ids. It then fetches an edition skeleton if an edition id exists, or a
 * competition skeleton if not. A usable skeleton fills the sorted gameweek list and picks the
 * selected gameweek, and then loadGamesByEdition fetches that gameweek's games and attaches
 * broadcasters to them. Each games load cancels the one before it, so only the latest request
 * publishes a result.
 */
package app.calendar.matches

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcasters2.BroadcastersListUseCase
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.either.Either
import app.repositories.UiError
import app.football.usecase2.EditionSkeletonUseCase
import app.football.usecase2.GamesByEditionUseCase
import app.football.usecase2.GetCompetitionSkeletonUseCase
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.Gameweek
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.quavilor.QuaviLorUseCase
import app.carousel.state.MetadataCollection
import app.zenralor.QuaviLor
import app.football.model.AppSession
import app.carousel.params.CompetitionSkeleton

class CalendarCompetitionMatchesViewModel(
    private val getCompetitionSkeletonUseCase: GetCompetitionSkeletonUseCase,
    private val getEditionSkeletonUseCase: EditionSkeletonUseCase,
    private val getGamesByEditionUseCase: GamesByEditionUseCase,
    val getQuaviLorUseCase: QuaviLorUseCase,
    private val getBroadcastersListUseCase: BroadcastersListUseCase,
    val session: AppSession
) : ViewModel() {

    /**
     * The running games load, kept so that the next call to loadGamesByEdition can cancel it.
     */
    private var gamesByEditionJob: Job? = null

    val competitionOrEditionSkeletonState = mutableStateOf(UiStateCompetitionOrEditionSkeleton())
    val gamesByEditionState = mutableStateOf(UiStateGamesByEdition())
    val emptyState = mutableStateOf(UiEmptyState())
    val quaviLorState = mutableStateOf(MoMState())

    private val metaDataCollections = mutableStateOf(listOf<MetadataCollection>())
    /**
     * -1 means nothing is selected. A skeleton's current gameweek is applied only while this is
     * negative, so a selection made before a metadata reload is kept.
     */
    val selectedGameweekIndex = mutableIntStateOf(-1)
    private val competitionName = mutableStateOf("")
    val competitionId = mutableStateOf("")
    private val editionId = mutableStateOf<String?>(null)
    private val roundId = mutableStateOf<String?>(null)
    private val groupId = mutableStateOf<String?>(null)
    private val selectedGameweekId = mutableStateOf("")
    val gameweeks = mutableStateOf(listOf<Gameweek>())
    val selectedGameweekName = mutableStateOf("")

    /**
     * Find the index from the list once the selectedGameweekId is set.
     */
    private fun updateSelectedGameweekIndex() {
        val list: List<Gameweek> = getGameweeks()
        // Finds the first gameweek whose id matches and takes its position, or -1 if there is
        // none. For example, id "b" in the list [a, b, c] gives 1.
        selectedGameweekIndex.intValue =
            list.find { gameweek ->
                gameweek.id == selectedGameweekId.value
            }?.let { list.indexOf(it) }
                ?: -1
    }

    private fun applyCompetitionSkeleton(competitionSkeleton: CompetitionSkeleton) {
        // Joins the gameweeks of every round and sorts them by week, whatever order the rounds
        // come in. For example, rounds holding weeks [3, 1] and [2] give 1, 2, 3.
        gameweeks.value =
            competitionSkeleton.rounds.flatMap { round -> round.gameweeks }.sortedBy { it.week }

        // An empty current gameweek id falls back to the first sorted gameweek. Both callers first
        // check that the first round has gameweeks, so first() has a list to read.
        selectedGameweekId.value =
            competitionSkeleton.currentGameweek.id.ifEmpty { getGameweeks().first().id }

        val gameweekName = competitionSkeleton.currentGameweek.name
        // The name falls back on its own, apart from the id. If only one of them is empty, the id
        // and the name can come from different gameweeks.
        val currentGameweekName = gameweekName.ifEmpty {
            getGameweeks().first().name
        }
        selectedGameweekName.value = currentGameweekName
    }

    fun selectCurrentGameweek() {
        // Does nothing unless the index points inside the list. Otherwise it copies that
        // gameweek's id and name and reloads its games.
        if (selectedGameweekIndex.intValue != -1 && selectedGameweekIndex.intValue < getGameweeks().size) {
            val curGameweek = getGameweeks()[selectedGameweekIndex.intValue]
            selectedGameweekId.value = curGameweek.id
            selectedGameweekName.value = curGameweek.name
            loadGamesByEdition()
        }
    }

    private fun getGameweeks(): List<Gameweek> {
        return gameweeks.value
    }

    fun loadGamesByEdition() {
        // Cancels the earlier load first, so a slower old response cannot overwrite the newer one.
        // The UI then sees loading right away.
        gamesByEditionJob?.cancel()
        gamesByEditionState.value = UiStateGamesByEdition(loading = true)
        gamesByEditionJob = viewModelScope.launch {
            // The wait runs inside the job that can be cancelled. Calls that arrive less than 200
            // ms apart cancel each other before any request goes out.
            delay(200)
            val filters = ArrayList<FilterDto>()
            roundId.value?.let { round -> filters.add(FilterDto("round", value = round)) }
            groupId.value?.let { group -> filters.add(FilterDto("group", value = group)) }
            // Reads the index after the delay, so the gameweek used is the one selected when the
            // request is built. The index must point inside the list at that moment.
            filters.add(FilterDto("gameweek", value = getGameweeks()[selectedGameweekIndex.intValue].id))

            // A missing edition id is sent as an empty string.
            val gamesDataInfo = getGamesByEditionUseCase(
                editionId = editionId.value ?: "",
                filters = filters.encodeQueryMap(),
                source = null,
                limit = null
            )

            when (gamesDataInfo) {
                is Either.Right -> {
                    // One call fetches broadcasters for the ids of every returned game.
                    val broadcastersResponse =
                        getBroadcastersListUseCase.getBroadcastersList(gamesDataInfo.value.data.map { it.id })
                    when (broadcastersResponse) {
                        is Either.Right -> {
                            // Each game takes the broadcasters of the first entry with a matching
                            // gameId. A game with no match gets null. If the broadcaster call
                            // fails, the games keep their broadcasters unchanged.
                            gamesDataInfo.value.data.forEach { game ->
                                broadcastersResponse.value
                                    .firstOrNull { it.gameId == game.id }
                                    .let { broadcasters ->
                                        game.broadcasters = broadcasters?.broadcasters
                                    }
                            }
                        }
                        is Either.Left -> Unit
                    }
                }
                is Either.Left -> Unit
            }

            // The games result is published whether it is Right or Left, so errors reach the UI
            // through this state.
            gamesByEditionState.value = UiStateGamesByEdition(gamesByEdition = gamesDataInfo)
        }
    }

    fun onMetaDataCollectionsLoaded(metaDataCollections: List<MetadataCollection>) {
        setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(loading = true))
        this.metaDataCollections.value = metaDataCollections

        // The competition name comes from the first collection's source, or empty text when there
        // are no collections.
        competitionName.value = metaDataCollections.firstOrNull()?.source ?: ""
        competitionId.value = findMetaDataValue(MetaDataType.COMPETITION).orEmpty()
        editionId.value = findMetaDataValue(MetaDataType.EDITION)
        roundId.value = findMetaDataValue(MetaDataType.ROUND)
        groupId.value = findMetaDataValue(MetaDataType.GROUP)

        // An edition id lets the code fetch the edition skeleton directly. Without one, the
        // competition skeleton is fetched and its edition id is used instead.
        if (!editionId.value.isNullOrEmpty()) {
            setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(loading = true))
            viewModelScope.launch {
                val editionSkeleton = getEditionSkeletonUseCase(editionId.value.orEmpty())

                // The skeleton result, error or not, is published before it is checked. The Left
                // branch below does nothing more.
                setCompetitionOrEditionState(
                    UiStateCompetitionOrEditionSkeleton(
                        competitionOrEditionSkeleton = editionSkeleton
                    )
                )

                when (editionSkeleton) {
                    is Either.Right -> {
                        val skeleton = editionSkeleton.value
                        // Checks that the first round has gameweeks. applyCompetitionSkeleton
                        // relies on this when it falls back to the first gameweek.
                        if (skeleton.rounds.isNotEmpty()
                            && skeleton.rounds.first().gameweeks.isNotEmpty()
                        ) {
                            if (selectedGameweekIndex.intValue < 0) {
                                applyCompetitionSkeleton(skeleton)
                                updateSelectedGameweekIndex()
                            }
                            // If the index is still -1 after applying, the current gameweek id was
                            // not in the list, so the empty state is shown instead of loading
                            // games.
                            if (selectedGameweekIndex.intValue != -1) {
                                loadGamesByEdition()
                            } else {
                                emptyState.value = UiEmptyState(show = true)
                            }
                        } else {
                            emptyState.value = UiEmptyState(show = true)
                        }
                    }
                    is Either.Left -> Unit
                }
            }
        } else {
            setCompetitionOrEditionState(UiStateCompetitionOrEditionSkeleton(loading = true))
            viewModelScope.launch {
                val competitionSkeleton = getCompetitionSkeletonUseCase(competitionId.value)

                setCompetitionOrEditionState(
                    UiStateCompetitionOrEditionSkeleton(
                        competitionOrEditionSkeleton = competitionSkeleton
                    )
                )

                when (competitionSkeleton) {
                    is Either.Right -> {
                        val skeleton = competitionSkeleton.value
                        // A competition skeleton also needs an edition id, because
                        // loadGamesByEdition queries by edition.
                        if (skeleton.edition.id.isNotEmpty()
                            && skeleton.rounds.isNotEmpty()
                            && skeleton.rounds.first().gameweeks.isNotEmpty()
                        ) {
                            // Stored before the games load so that loadGamesByEdition uses this
                            // edition.
                            editionId.value = skeleton.edition.id
                            if (selectedGameweekIndex.intValue < 0) {
                                applyCompetitionSkeleton(skeleton)
                                updateSelectedGameweekIndex()
                            }
                            if (selectedGameweekIndex.intValue != -1) {
                                loadGamesByEdition()
                            } else {
                                emptyState.value = UiEmptyState(show = true)
                            }
                        } else {
                            emptyState.value = UiEmptyState(show = true)
                        }
                    }
                    is Either.Left -> Unit
                }
            }
        }
    }

    /**
     * Returns the targetEntityId of the first collection whose targetEntity equals the type's
     * text. It returns null when there is no match or no collections.
     */
    private fun findMetaDataValue(type: MetaDataType): String? {
        return if (metaDataCollections.value.isEmpty()) {
            null
        } else metaDataCollections.value.find { it.targetEntity == type.getType() }?.targetEntityId
    }

    private fun setCompetitionOrEditionState(competition: UiStateCompetitionOrEditionSkeleton) {
        competitionOrEditionSkeletonState.value = competition
    }

    /**
     * Each text value is matched against MetadataCollection.targetEntity in findMetaDataValue.
     */
    enum class MetaDataType(private val type: String) {
        COMPETITION("competition"),
        EDITION("edition"),
        ROUND("round"),
        GROUP("group");

        fun getType(): String {
            return type
        }
    }

    data class MoMState(
        val loading: Boolean = false,
        val data: Either<UiError, List<QuaviLor>?> = Either.Right(null)
    )

    /**
     * The default Right(null) with loading false means nothing has loaded yet and no error has
     * happened.
     */
    data class UiStateCompetitionOrEditionSkeleton(
        val loading: Boolean = false,
        val competitionOrEditionSkeleton: Either<UiError, CompetitionSkeleton?> = Either.Right(null)
    )

    data class UiStateGamesByEdition(
        val loading: Boolean = false,
        val gamesByEdition: Either<UiError, GamesDataInfo?> = Either.Right(null)
    )

    /**
     * show is set to true only when a skeleton has no usable gameweeks or no gameweek ends up
     * selected.
     */
    data class UiEmptyState(val show: Boolean = false)
}
