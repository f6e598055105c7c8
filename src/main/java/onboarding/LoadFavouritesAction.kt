/*
 * Launches FavouritesLambda in viewModelScope, the same work the ViewModel's init block starts.
 */
package onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadFavouritesAction(val viewModel: OnBoardingViewModel) : () -> Unit {

    override operator fun invoke() {
        with(viewModel) {
            viewModelScope.launch {
                FavouritesLambda(viewModel).invoke(this)
            }
        }
    }
}
