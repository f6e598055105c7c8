/*
 * Sets fanMeConsentsState to loading, fetches FanMe consents, then replaces the state with one
 * holding the response.
 */
package consent

suspend fun ConsentsViewModel.getFanMeConsents() {
    fanMeConsentsState.value = ConsentsViewModel.FanMeConsentsState(loading = true)
    // Service for validate FanMe consent state
    val response = fanMeConsentsUseCase.getFanMeConsents(sessionId ?: "")
    fanMeConsentsState.value = ConsentsViewModel.FanMeConsentsState(
        fanMeConsents = response,
    )
}
