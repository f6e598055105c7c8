/*
 * Holds the session, the sponsor use case and the per-preset UI state that the screen reads and
 * the continuation writes.
 */
package sponsors3

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.either.Either
import app.football.model.AppSession
import app.football.model.Sponsor
import app.repositories.UiError
import sponsors2.GetModuleSponsorsByFormatUseCase

class SponsorsViewModel(
    val session: AppSession,
    val getSponsorsByFormatUseCase: GetModuleSponsorsByFormatUseCase,
) : ViewModel() {

    // UI state per preset, keyed by the preset's combined key
    val uiStates = mutableStateMapOf<String, UiStateSponsors>()

    /**
     * By default the state is not loading and holds Right(null), meaning no sponsor list yet; a
     * failed load is carried as Left with a UiError.
     */
    data class UiStateSponsors(
        val loading: Boolean = false,
        val sponsors: Either<UiError, List<Sponsor>?> = Either.Right(null),
    )
}
