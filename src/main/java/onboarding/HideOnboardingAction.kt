/*
 * Asks the ViewModel to persist hiding the onboarding and runs the callback after that call
 * returns.
 */
package onboarding

class HideOnboardingAction(val viewModel: OnBoardingViewModel, val callback: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        viewModel.putHideOnboarding(HideCallbackInvoker(callback))
    }
}
