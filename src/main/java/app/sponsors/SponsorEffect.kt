/*
 * Launches a sponsor load in the view model's scope and returns without waiting.
 */
package app.sponsors

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SponsorEffect(viewModel: SponsorsViewModel, id: String, campaign: String) {
    viewModel.viewModelScope.launch {
        SponsorsLoadCoroutine(viewModel, campaign, id).load()
    }
}
