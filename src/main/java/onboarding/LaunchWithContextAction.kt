/*
 * Starts WelcomeLambda with the given Context in the ViewModel's scope, so invoke returns at once.
 */
package onboarding

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchWithContextAction(
    val viewModel: OnBoardingViewModel,
    val context: Context
) : () -> Unit {

    override operator fun invoke() {
        // The job belongs to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            WelcomeLambda(
                viewModel = viewModel,
                context = context
            ).invoke(this)
        }
    }
}
