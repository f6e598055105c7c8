/*
 * Loads the sponsors for one preset into the view model's shared uiStates map. Both writes use
 * preset.combine() as the key. The fetch passes the preset's format, the session ISO code and the
 * category list to the use case. Because the map is Compose snapshot state, readers recompose
 * after each write.
 */
package sponsors3

import app.carousel.cache.combine
import app.carousel.state.Preset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSponsorsContinuation(
    private val viewModel: SponsorsViewModel,
    private val preset: Preset,
) {

    // Marks the preset as loading, then stores the fetched result under the same key
    suspend fun run() {
        val presetHash = preset.combine()
        viewModel.uiStates[presetHash] = SponsorsViewModel.UiStateSponsors(loading = true)

        // This suspends while the use case runs on the IO dispatcher, then resumes on the caller's
        // context for the final write.
        val sponsors = withContext(context = Dispatchers.IO) {
            viewModel.getSponsorsByFormatUseCase(
                preset.format,
                viewModel.session.isoCode,
                preset.categoryList
            )
        }
        viewModel.uiStates[presetHash] =
            SponsorsViewModel.UiStateSponsors(loading = false, sponsors = sponsors)
    }
}
