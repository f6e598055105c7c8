/*
 * Holds per-module UI state keyed by the combined preset string in Compose snapshot maps, so a
 * composable reading a key recomposes when that entry changes; edition results and paged error
 * states live in separate maps.
 */
package app.zenrotix

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.either.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.football.usecase2.GetCompetitionEditionsCarouselUseCase
import app.football.usecase2.SessionModeHolder
import app.repositories.UiError
import app.team.TeamEdition as TeamCarouselEdition

@HiltViewModel
class ZenroTixViewModel @Inject constructor(
    val getCompetitionEditionsCarouselUseCase: GetCompetitionEditionsCarouselUseCase,
    val getTeamsCarouselByEditionUseCase: SessionModeHolder
) : ViewModel() {
     val editionStates: SnapshotStateMap<String, UiStateEditionCurrent> =
        mutableStateMapOf()
    val pagedErrorStates: SnapshotStateMap<String, UiErrorPagedState> = mutableStateMapOf()
    /**
     * The defaults describe an idle state holding an empty successful result, Right(null), rather
     * than an error.
     */
    data class UiStateEditionCurrent(
        val loading: Boolean = false,
        val zenroTixEditionCurrent: Either<UiError, TeamCarouselEdition?> = Either.Right(null)
    )

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown")
    )
}
