/*
 * Holds the Compose state for a clubs screen: the current-edition result, an error flag with its
 * error type, and a placeholder flag. Functions and handlers in the same package write into these
 * states.
 */
package app.clubs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.either.Either
import app.football.usecase2.ClubGatewayHolder
import app.football.usecase2.GetCompetitionEditionsCurrentUseCase
import app.repositories.UiError
import app.team.TeamEdition

class ClubsViewModel (
    val getCompetitionEditionsCurrentUseCase: GetCompetitionEditionsCurrentUseCase,
    val getTeamsByEditionUseCase: ClubGatewayHolder
): ViewModel() {

    val editionCurrentState: MutableState<UiStateEditionCurrent> = mutableStateOf(UiStateEditionCurrent())
    val errorState: MutableState<UiErrorPagedState> = mutableStateOf(UiErrorPagedState())
    /**
     * Starts true, so a progress bar shows until the paged list draws a row or finds no results.
     */
    val showPlaceholder: MutableState<Boolean> = mutableStateOf(true)

    /**
     * The default Right(null) stands for no edition and no error.
     */
    data class UiStateEditionCurrent(
        val clubsEditionCurrent : Either<UiError, TeamEdition?> = Either.Right(null)
    )

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType : UiError = UiError.GenericError("Unknown")
    )

}
