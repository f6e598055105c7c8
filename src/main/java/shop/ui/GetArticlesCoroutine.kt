/*
 * Loads shop info for one preset into the view model's state map, under the key preset.combine().
 */
package shop.ui

import app.carousel.state.Preset
import app.carousel.cache.combine

class GetArticlesCoroutine(
    private val viewModel: ShopInfoViewModel,
    private val preset: Preset,
) {
    suspend operator fun invoke() {
        // A loading state is written first, so observers of uiStates see progress until the
        // repository result replaces it.
        viewModel.uiStates[preset.combine()] = ShopInfoViewModel.UiState(loading = true)

        viewModel.uiStates[preset.combine()] = ShopInfoViewModel.UiState(
            shopInfo = viewModel.repository.invoke(
                preset,
                viewModel.appSession.isoCode,
                viewModel.language.locale.orEmpty(),
                viewModel.appSession.config.unitsCurrency,
            )
        )
    }
}
