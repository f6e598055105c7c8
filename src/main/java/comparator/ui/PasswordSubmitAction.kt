/*
 * Submit callback that reads the password once when invoked, before launching, and passes that
 * snapshot to HiddenPageFetchEffect in the view model's scope, so later edits don't change the
 * request.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PasswordSubmitAction(
    private val viewModel: ComparatorPageViewModel,
    private val passwordState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        val capturedPassword = passwordState.value
        viewModel.viewModelScope.launch {
            HiddenPageFetchEffect(viewModel, capturedPassword)
        }
    }
}
