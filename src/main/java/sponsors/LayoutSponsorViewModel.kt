/*
 * Fetches sponsors for a single sponsor id and format and exposes the result as Compose state.
 * getSponsor runs in viewModelScope: it marks loading, queries the data source with the session's
 * ISO country code, then replaces the state with the result.
 */
package sponsors

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.SponsorsDataSource
import app.either.Either
import app.football.model.AppSession
import app.football.model.SponsorsRow
import app.repositories.UiError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LayoutSponsorViewModel @Inject constructor(
    private val session: AppSession,
    private val getSponsorsByFormatUseCase: SponsorsDataSource
) : ViewModel() {

    private val _state = mutableStateOf(LayoutSponsorState())
    /**
     * This is the same MutableState as _state, so composables that read it recompose whenever
     * getSponsor assigns a new value.
     */
    val state = _state

    /**
     * Right(null) is the "nothing loaded" value, which callers treat as an empty list.
     */
    data class LayoutSponsorState(
        val loading: Boolean = false,
        val sponsors: Either<UiError, List<SponsorsRow>?> = Either.Right(null),
    )

    fun getSponsor(sponsorId: String, sponsorFormat: String) {
        viewModelScope.launch {
            // A fresh state resets sponsors to Right(null) during loading, so earlier results
            // vanish until the fetch returns.
            _state.value = LayoutSponsorState(loading = true)

            val countryCode = session.isoCode
            val sponsors = getSponsorsByFormatUseCase(sponsorFormat, countryCode, listOf(sponsorId))

            _state.value = LayoutSponsorState(
                loading = false,
                sponsors = sponsors
            )
        }
    }

}
