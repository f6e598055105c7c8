/*
 * Saves guest consents through the use case. putConsentsState is set to loading first, and then to
 * a new state built only from the result.
 */
package app.profile.consents

class PutGuestUserCoroutine(
    private val viewModel: ConsentsDspViewModel,
    private val consentIds: List<String>,
    private val guestConsentIds: List<String>
) {
    suspend fun run() {
        viewModel.putConsentsState.value =
            ConsentsDspViewModel.UiStatePutConsents(loading = true)
        val result = viewModel.putGuestUserUseDspCase(consentIds, guestConsentIds)
        viewModel.putConsentsState.value =
            ConsentsDspViewModel.UiStatePutConsents(result = result)
    }
}
