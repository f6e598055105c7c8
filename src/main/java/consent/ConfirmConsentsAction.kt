/*
 * Splits a consent list into accepted and rejected ids, then launches a guest-user update with
 * them in the view model's scope before calling the completion callback.
 */
package consent

import androidx.lifecycle.viewModelScope
import app.profile.consents.acceptedConsentIds
import app.profile.consents.rejectedConsentIds
import consents.Consent
import kotlinx.coroutines.launch

class ConfirmConsentsAction(
    private val viewModel: PrivacyPolicyDspViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val finalConsents: List<Consent> = emptyList()
        val acceptedIds = acceptedConsentIds(finalConsents)
        val rejectedIds = rejectedConsentIds(finalConsents)

        val scope = viewModel.viewModelScope
        val block = PrivacyPolicyDspPutGuestUserCoroutine(
            viewModel = viewModel,
            consents = acceptedIds,
            extraConsents = rejectedIds
        )
        scope.launch { block.putGuestUser() }
        // Runs as soon as the coroutine is launched, without waiting for putGuestUser to finish.
        onComplete()
    }
}
