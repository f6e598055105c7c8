/*
 * Sets a loading state, runs the guest consent call (null DSP ids become an empty list), then
 * stores the result.
 */
package consent

internal suspend fun ConsentsAllDspViewModel.putGuestUser(
    consentIds: List<String>,
    dspIds: List<String>?
) {
    putGuestState.value = ConsentsAllDspViewModel.UiStatePutGuest(loading = true)
    val result = putGuestUserUseDspCase(consentIds, dspIds.orEmpty())
    putGuestState.value = ConsentsAllDspViewModel.UiStatePutGuest(result = result)
}
