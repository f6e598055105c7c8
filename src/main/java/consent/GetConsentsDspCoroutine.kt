/*
 * Loads the consent list for the DSP flow and sets a loading flag in consentsState around the
 * use-case call. On a non-empty success it stores the list on the view model. It then either
 * launches the fan consent fetch in its own coroutine or calls loadGuestConsents, depending on
 * hasLoginName. An error result or an empty list leaves the view model's consents unchanged.
 */
package consent

import androidx.lifecycle.viewModelScope
import app.either.Either
import kotlinx.coroutines.launch

class GetConsentsDspCoroutine(private val viewModel: ConsentsAllDspViewModel) {
    suspend fun invoke() {
        viewModel.consentsState.value = ConsentsState(loading = true)
        val result = viewModel.getConsentsDspUseCase(
            userId = viewModel.language.code,
            isFan = viewModel.hasLoginName()
        )
        when (result) {
            is Either.Left -> {

            }

            is Either.Right -> {
                result.value.let { consents ->
                    if (consents.isNotEmpty()) {
                        viewModel.isGuest.value = true
                        viewModel.consents = consents
                        // Only a true result takes the fan branch, while false or null falls
                        // through to loadGuestConsents. The fan fetch is launched and not awaited,
                        // so the loading flag below is cleared before that fetch finishes.
                        if (viewModel.hasLoginName() != null && viewModel.hasLoginName() == true) {
                            if (viewModel.hasLoginName() == true) {
                                viewModel.viewModelScope.launch {
                                    GetFanMeConsentsCoroutine(
                                        viewModel
                                    ).invoke()
                                }
                            }
                        } else {
                            viewModel.loadGuestConsents()
                        }
                    }
                }
            }
        }
        // This runs after both success and error, so loading ends false unless the use case
        // throws.
        viewModel.consentsState.value = ConsentsState(loading = false)
    }
}
