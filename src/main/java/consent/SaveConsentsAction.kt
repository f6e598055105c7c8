/*
 * Callback that saves the guest user's accepted and rejected consent IDs through
 * putGuestUserCoroutine, then hands control back through onDone.
 */
package consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.consents.acceptedConsentIds
import app.profile.consents.rejectedConsentIds

class SaveConsentsAction(private val viewModel: PrivacyPolicyDruidViewModel, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        val accpetedConsents = emptyList<Nothing>().acceptedConsentIds()
        val rejectedConsents = emptyList<Nothing>().rejectedConsentIds()
        viewModel.viewModelScope.launch {
            viewModel.putGuestUserCoroutine(
                acceptedConsents = accpetedConsents,
                rejectedConsents = rejectedConsents,
            )
        }
        // Runs right after the launch, so onDone fires before the save finishes and whether or not
        // the save succeeds.
        onDone()
    }
}
