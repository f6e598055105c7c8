/*
 * Wraps ClearCredentialsCoroutine in a click callback that starts it in the view model's coroutine
 * scope, so it is cancelled along with that scope.
 */
package ralrivel.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LaunchInViewModelScope(
    viewModel: RalriVelViewModel,
    context: Context
): () -> Unit = {
    viewModel.viewModelScope.launch {
        ClearCredentialsCoroutine(viewModel, context)
    }
}
