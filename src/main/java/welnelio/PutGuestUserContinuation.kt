/*
 * Saves the guest user's consent choices, exposing a loading state during the call and then the
 * use case's result.
 */
package welnelio

suspend fun WelneLioViewModel.putGuestUser(consentIds: List<String>, consentValues: List<String>) {
    putConsentsState.value = WelneLioViewModel.UiStatePutConsents(loading = true)
    val result = putGuestUserUseCase.invoke(consentIds, consentValues)
    putConsentsState.value = WelneLioViewModel.UiStatePutConsents(loading = false, result = result)
}
