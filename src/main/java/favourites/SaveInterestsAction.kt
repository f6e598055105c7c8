/*
 * Wraps a save request as a no-argument function, so a click handler can trigger saving the given
 * interests through the view model.
 */
package favourites

import androidx.lifecycle.viewModelScope
import app.model.Interest
import kotlinx.coroutines.launch

class SaveInterestsAction(
    private val viewModel: SettingInterestsViewModel,
    private val interests: List<Interest>?
) : () -> Unit {
    override fun invoke(): Unit {
        // Nothing is saved when no interests were given
        if (interests != null) {
            // The save runs in viewModelScope, so it is cancelled if the view model is cleared.
            viewModel.viewModelScope.launch {
                val owner = viewModel
                owner.saveInterests(interests)
            }
        }
    }
}
