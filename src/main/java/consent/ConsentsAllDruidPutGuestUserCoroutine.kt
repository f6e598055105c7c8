/*
 * Runs the guest-user update for both consent lists. It publishes a loading state first, then
 * replaces it with a state holding the use case's response.
 */
package consent

class ConsentsAllDruidPutGuestUserCoroutine(
    private val viewModel: ConsentsAllDruidViewModel,
    private val consents: List<String>,
    private val extraConsents: List<String>
) {
    suspend fun putGuestUser() {
        viewModel.putGuest.value = ConsentsAllDruidViewModel.UiStatePutGuest(loading = true)
        val response = viewModel.putGuestUserUseCase(consents, extraConsents)
        viewModel.putGuest.value = ConsentsAllDruidViewModel.UiStatePutGuest(result = response)
    }
}
