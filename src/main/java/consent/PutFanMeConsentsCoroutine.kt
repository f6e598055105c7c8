/*
 * Runs the privacy-policy update use case, then sends the consent ids and values for the session
 * prospect and user. It publishes loading and then the result into putFanMeConsents.
 */
package consent

import app.auth.druid.PutProspectLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutFanMeConsentsCoroutine (private val viewModel: ConsentsAllDruidViewModel,
                                 private val consentIds: List<String>,
                                 private val consentValues: List<String>)
{
    suspend operator fun invoke() {
        // This runs before the loading state is set, so its work is not reflected in
        // putFanMeConsents.
        viewModel.updatePrivacyPolicyUseCase.invoke()

        viewModel.putFanMeConsents.value = ConsentsAllDruidViewModel.UiPutFanMeConsentsState(
            loading = true
        )

        // A missing fan or user id is sent as an empty string.
        val prospectId = viewModel.session.fan?.prospectId ?: ""

        val userId = viewModel.userId ?: ""

        // Only the put runs on the IO dispatcher; the state writes before and after stay on the
        // caller's context.
        val putFanMeConsents = withContext(Dispatchers.IO) {
            PutProspectLambda(viewModel.putProspectUseCase,
                userId,
                prospectId,
                consentIds,
                consentValues)()
        }

        viewModel.putFanMeConsents.value = ConsentsAllDruidViewModel.UiPutFanMeConsentsState(
            putFanMeConsents = putFanMeConsents
        )
    }
}
