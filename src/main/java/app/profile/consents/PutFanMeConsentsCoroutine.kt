/*
 * Sends the fan's consent ids together with the guest consent ids. putFanMeConsentsState is set to
 * loading first, and then to a new state holding the use case result.
 */
package app.profile.consents

internal class PutFanMeConsentsCoroutine(
    private val viewModel: ConsentsDspViewModel,
    private val consentIds: List<String>,
    private val guestConsentIds: List<String>
) {
    suspend fun run() {
        viewModel.putFanMeConsentsState.value =
            ConsentsDspViewModel.UiPutFanMeConsentsState(loading = true)
        // A null userId is sent as an empty string, not skipped.
        val result =
            viewModel.putFanMeConsentsDspUseCase(
                viewModel.userId ?: "",
                consentIds,
                guestConsentIds
            )
        viewModel.putFanMeConsentsState.value =
            ConsentsDspViewModel.UiPutFanMeConsentsState(putFanMeConsents = result)
    }
}
