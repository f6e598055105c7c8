/*
 * Submit callback that checks the consent list currently held in the Ref and either raises the
 * mandatory error or sends accepted and rejected ids. Signed-in users' choices go to
 * putFanMeConsentsDspUseCase with the ViewModel's profileId, and everyone else's go to
 * putGuestUserUseDspCase. Each path first writes a loading state and then writes the returned
 * Either into the matching ViewModel state.
 */
package consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.profile.consents.acceptedConsentIds
import app.profile.consents.rejectedConsentIds
import consents.Consent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ConsentsSubmitAction(
    private val showMandatoryError: MutableState<Boolean>,
    private val viewModel: ConsentsAllDspViewModel,
    private val consentsAccepted: Ref.ObjectRef<SnapshotStateList<Consent>>,
) : () -> Unit {
    override fun invoke() {
        // A mandatory consent that is still not accepted blocks the submission
        val pendingMandatory = consentsAccepted.element.firstOrNull { !it.isConsent && it.mandatory }
        // Example: a mandatory consent with isConsent true plus an optional one with isConsent
        // false passes this check; any mandatory consent with isConsent false blocks it.
        if (pendingMandatory == null) {
            if (viewModel.hasLoginName == true) {
                val accepted = acceptedConsentIds(consentsAccepted.element)
                val rejected = rejectedConsentIds(consentsAccepted.element)
                viewModel.viewModelScope.launch {
                    viewModel.putFanMeConsentsState.value =
                        ConsentsAllDspViewModel.UiPutFanMeConsentsState(loading = true)
                    // profileId was fixed when the ViewModel was built, so it may be an empty
                    // string if no token existed then.
                    val result = viewModel.putFanMeConsentsDspUseCase(viewModel.profileId, accepted, rejected)
                    viewModel.putFanMeConsentsState.value =
                        ConsentsAllDspViewModel.UiPutFanMeConsentsState(putFanMeConsents = result)
                }
            } else {
                val accepted = acceptedConsentIds(consentsAccepted.element)
                val rejected = rejectedConsentIds(consentsAccepted.element)
                viewModel.viewModelScope.launch {
                    viewModel.putGuestState.value = ConsentsAllDspViewModel.UiStatePutGuest(loading = true)
                    val result = viewModel.putGuestUserUseDspCase(accepted, rejected)
                    viewModel.putGuestState.value = ConsentsAllDspViewModel.UiStatePutGuest(result = result)
                }
            }
        } else {
            // The only place this flag is set; nothing is sent and no state is touched when it
            // fires.
            showMandatoryError.value = true
        }
    }
}
