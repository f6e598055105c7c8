/*
 * Moves the pager forward one page when there are interests; with none, it persists hiding the
 * onboarding and then calls onBack.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.model.Interest

class NextOrHideAction(
    val interests: List<Interest>,
    val pageState: MutableState<Int>,
    val viewModel: OnBoardingViewModel,
    val onBack: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        when {
            interests.isNotEmpty() -> pageState.value++
            else -> viewModel.putHideOnboarding(CallbackInvoker(onBack))
        }
    }
}
