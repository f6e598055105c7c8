/*
 * Click handler that checks the shared consent list before sending it. If any mandatory consent is
 * still unset, it only flips the supplied boolean state. Otherwise it launches a coroutine on the
 * view model scope that sends the accepted and rejected IDs, to the logged-in or the guest
 * endpoint. The list is read through a Ref, so each call sees whatever list the ref holds at that
 * moment.
 */
package consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.profile.consents.acceptedConsentIds
import app.profile.consents.rejectedConsentIds
import consents.Consent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class ConsentsCheckLambda(
    private val acceptedState: MutableState<Boolean>,
    private val viewModel: ConsentsAllDruidViewModel,
    private val consentsState: Ref.ObjectRef<SnapshotStateList<Consent>>,
) : () -> Unit {
    override fun invoke() {
        val foundConsentsToAccept =
            consentsState.element.firstOrNull { !it.isConsent && it.mandatory }
        if (foundConsentsToAccept == null) {
            // Compared with true, so a null from isLoggedIn takes the guest branch.
            if (viewModel.isLoggedIn() == true) {
                val accepted = consentsState.element.acceptedConsentIds()
                val rejected = consentsState.element.rejectedConsentIds()
                viewModel.viewModelScope.launch {
                    viewModel.putFanMeConsents(accepted, rejected)
                }
            } else {
                // IDs are computed here, at the time of the click, outside the launched coroutine.
                val accepted = consentsState.element.acceptedConsentIds()
                val rejected = consentsState.element.rejectedConsentIds()
                viewModel.viewModelScope.launch {
                    viewModel.putGuestConsents(accepted, rejected)
                }
            }
        } else {
            // A mandatory consent has not been accepted yet
            acceptedState.value = true
        }
    }
}
