/*
 * Holds per-module UI state in a Compose snapshot map keyed by string, so composables that read an
 * entry recompose when it is replaced.
 */
package ui.games

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.broadcasters2.BroadcastersListUseCase
import app.carousel.matches.GamesInfo
import app.either.Either
import app.football.model.AppSession
import app.games.usecase.GetGamesByModuleUseCase
import app.repositories.UiError

class GamesViewModel(
    val session: AppSession,
    val getGamesByModuleUseCase: GetGamesByModuleUseCase,
    val getBroadcastersListUseCase: BroadcastersListUseCase,
) : ViewModel() {

    /**
     * Entries are absent until written, and a read of a missing key returns null.
     */
    val statesByModule = mutableStateMapOf<String, Uistate>()

    /**
     * The defaults mean not loading and Right(null), which the drawer treats as having nothing to
     * show.
     */
    data class Uistate(
        val loading: Boolean = false,
        val gamesInfo: Either<UiError, GamesInfo?> = Either.Right(null),
    )
}
