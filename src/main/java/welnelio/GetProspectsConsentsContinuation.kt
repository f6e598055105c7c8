/*
 * Fetches prospect consents by the session fan's prospect id, or by an empty string, publishing a
 * loading state and then the result.
 */
package welnelio

suspend fun WelneLioViewModel.getProspectsConsents() {
    fanMeConsentsState.value = WelneLioViewModel.UiFanMeConsentsState(loading = true)
    val fanMeConsentsResult = prospectConsentsUseCase(session.fan?.prospectId ?: "")
    fanMeConsentsState.value = WelneLioViewModel.UiFanMeConsentsState(loading = false, fanMeConsents = fanMeConsentsResult)
}
