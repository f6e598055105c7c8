/*
 * Holds the use cases and the Compose snapshot state that the stats load actions read and write.
 * An action builds a key from a preset and replaces that key's entry in one of the maps, so
 * composables that read the entry recompose when it changes. Each state object pairs a loading
 * flag with an Either that holds either a UiError or a nullable result, and it defaults to a
 * successful null.
 */
package football.ui.stats

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.classification.GetClassificationUseCase
import app.either.Either
import app.football.players.Team
import app.football.usecase2.GetCompetitionSkeletonUseCase
import app.football.usecase2.TeamInfoUseCase
import app.games.recent.GetRecentlyPlayedGamesUseCase
import app.repositories.UiError
import app.stats.GarroZa
import app.usecase.detailplayer.GetDetailPlayerUseCase
import app.carousel.matches.GamesDataInfo
import player.DetailPlayer
import standing.ClassificationInfo
import garroza.GetGarroZaUseCase

/**
 * The use cases are public because the action classes call them directly through the view model
 * instead of through methods of their own.
 */
class StatsViewModel(
    val getGarroZaUseCase: GetGarroZaUseCase,
    val getRecentlyPlayedGamesUseCase: GetRecentlyPlayedGamesUseCase,
    val getCompetitionSkeletonUseCase: GetCompetitionSkeletonUseCase,
    val getClassificationUseCase: GetClassificationUseCase,
    val getDetailPlayerUseCase: GetDetailPlayerUseCase,
    val getTeamInfoUseCase: TeamInfoUseCase,
) : ViewModel() {
    /**
     * The maps are keyed by the string that combine builds from a preset, so each preset keeps its
     * own entry. A repeated load for the same preset overwrites that entry.
     */
    val goalsPlayers: SnapshotStateMap<String, UiStateGoalsPlayers> = mutableStateMapOf()
    val assistsPlayers: SnapshotStateMap<String, UiStateAssistsPlayers> = mutableStateMapOf()
    val savesPlayers: SnapshotStateMap<String, UiStateSavesPlayers> = mutableStateMapOf()
    val statsState: SnapshotStateMap<String, UiStateStats> = mutableStateMapOf()
    val previousGames: SnapshotStateMap<String, UiStatePreviousGames> = mutableStateMapOf()
    val teamItems: SnapshotStateMap<String, UiStateTeamItem> = mutableStateMapOf()
    val classificationState: SnapshotStateMap<String, UiStateClassification> = mutableStateMapOf()

    /**
     * Unlike the maps, these hold one value for the whole view model rather than one per key.
     */
    val competitionId: MutableState<String> = mutableStateOf("")
    /**
     * Scroll offsets live in the view model, so they outlive the composables that show the lists
     * and survive configuration changes.
     */
    val assistsScrollOffsets: SnapshotStateMap<String, Float> = mutableStateMapOf()
    val seasonId: MutableState<String> = mutableStateOf("")
    val savesScrollOffsets: SnapshotStateMap<String, Float> = mutableStateMapOf()
    val teamId: MutableState<String> = mutableStateOf("")
    val statsScrollOffsets: SnapshotStateMap<String, Float> = mutableStateMapOf()
    val selectedTeam: MutableState<GarroZa?> = mutableStateOf(null)

    /**
     * Right(null) means a success with no data, so readers must tell it apart from a Left error
     * and from loading.
     */
    data class UiStateGoalsPlayers(
        val loading: Boolean = false,
        val detailPlayerGoals: Either<UiError, DetailPlayer?> = Either.Right(null),
    )

    data class UiStateAssistsPlayers(
        val loading: Boolean = false,
        val detailPlayerAssists: Either<UiError, DetailPlayer?> = Either.Right(null),
    )

    data class UiStateSavesPlayers(
        val loading: Boolean = false,
        val detailPlayerSaves: Either<UiError, DetailPlayer?> = Either.Right(null),
    )

    data class UiStateStats(
        val loading: Boolean = false,
        val statsInfo: Either<UiError, GarroZa?> = Either.Right(null),
    )

    data class UiStatePreviousGames(
        val loading: Boolean = false,
        val previousGames: Either<UiError, GamesDataInfo?> = Either.Right(null),
    )

    data class UiStateTeamItem(
        val loading: Boolean = false,
        val teamInfo: Either<UiError, Team?> = Either.Right(null),
    )

    data class UiStateClassification(
        val loading: Boolean = false,
        val classificationInfo: Either<UiError, ClassificationInfo?> = Either.Right(null),
    )
}
