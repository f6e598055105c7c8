/*
 * Fetches the fan's consents for profileId and publishes them in fanMeConsentsState, with loading
 * true before the call and false with the result.
 */
package consent

class GetFanMeConsentsCoroutine(private val viewModel2: ConsentsAllDspViewModel) {
    suspend fun invoke() {
        viewModel2.fanMeConsentsState.value = FanMeConsentsState(loading = true)
        // A null profileId is sent as an empty string instead of skipping the call.
        val result = viewModel2.getFanMeConsentsUseCase(viewModel2.profileId ?: "")
        viewModel2.fanMeConsentsState.value = FanMeConsentsState(
            loading = false,

            fanMeConsents = result
        )
    }
}
