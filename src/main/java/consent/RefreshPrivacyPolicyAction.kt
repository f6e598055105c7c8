/*
 * Callback that restarts the DSP privacy-policy fetch in the view model's scope without waiting on
 * it, such as for a retry button.
 */
package consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshPrivacyPolicyAction(private val viewModel: PrivacyPolicyDspViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.getPrivacyPolicyDspCoroutine()
        }
    }
}
