/*
 * Sends consent ids and values for the session fan's prospect using the guest token, publishing a
 * loading state before the call and the result after it.
 */
package welnelio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WelneLioViewModel.putFanMeConsents(consentIds: List<String>, consentValues: List<String>) {
    putFanMeConsentsState.value = WelneLioViewModel.UiPutFanMeConsentsState(loading = true)
    val prospectId = session.fan?.prospectId ?: ""
    val token = guestToken ?: ""
    // Runs on the IO dispatcher and suspends until the request returns.
    val result = withContext(Dispatchers.IO) {
        putProspectUseCase.putProspect(
            token,
            prospectId,
            consentIds,
            consentValues,
        )
    }
    putFanMeConsentsState.value = WelneLioViewModel.UiPutFanMeConsentsState(loading = false, putFanMeConsents = result)
}
