/*
 * An action that sets the view model's loading state to true.
 */
package app.blaze.internal

class ShowLoadingAction(val viewModel: BasePlayerViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadingState.value = true
    }
}
