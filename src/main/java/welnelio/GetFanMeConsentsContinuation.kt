/*
 * Fetches prospect consents keyed by the guest token, or by an empty string without one, with
 * loading states before and after the call.
 */
package welnelio

suspend fun WelneLioViewModel.getFanMeConsents() {
    fanMeConsentsState.value = WelneLioViewModel.UiFanMeConsentsState(loading = true)
    val fanMeConsentsResult = prospectConsentsUseCase(guestToken ?: "")
    fanMeConsentsState.value = WelneLioViewModel.UiFanMeConsentsState(loading = false, fanMeConsents = fanMeConsentsResult)
}
