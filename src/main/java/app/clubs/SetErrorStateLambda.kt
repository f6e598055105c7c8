/*
 * Error callback that sets errorState's flag and stores the reported UiError.
 */
package app.clubs

import app.repositories.UiError

class SetErrorStateLambda(val viewModel: ClubsViewModel): (UiError) -> Unit {

    override fun invoke(error: UiError ) {
        viewModel.errorState.value = ClubsViewModel.UiErrorPagedState(true,error)
    }
}
