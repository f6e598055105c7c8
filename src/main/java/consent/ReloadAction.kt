package consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The Druid privacy policy's retry: loads it again in the ViewModel's scope. */
class ReloadAction(private val viewModel: PrivacyPolicyDruidViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.getPrivacyPolicyDruidCoroutine()
        }
    }
}
