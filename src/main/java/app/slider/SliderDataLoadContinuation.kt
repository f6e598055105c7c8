/*
 * Loads the items for one slider preset into the view model's states map, keyed by the preset's
 * combine() value. A loading state is stored first. The preset's source then picks a news,
 * gallery, video or custom branch. Each branch builds an Either result and overwrites the loading
 * entry with it, and the news, gallery and video branches also run campaign assignment when their
 * result is Right.
 */
package app.slider

import app.carousel.cache.combine
import app.carousel.state.Preset
import news.NewsContentType
import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper5.toContentType
import app.navigation4.logMessage
import app.repositories.messageOf
import app.repositories.toUiError
import app.ui.utils.assignCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SliderDataLoadContinuation(
    private val viewModel: WidgetSliderViewModel,
    private val sliderItem: Preset
) {
    /**
     * Being a CoroutineScope extension lets the campaign step launch a child coroutine in the
     * caller's scope.
     */
    suspend fun CoroutineScope.loadSliderData() {
        viewModel.states[sliderItem.combine()] = SliderItemsUiState(loading = true)

        when (sliderItem.source.toContentType()) {
            NewsContentType.NEWS -> {
                // latest is nullable, so both null and false take the unsorted filtered query.
                val result = if (sliderItem.latest == true) {
                   viewModel.latestNews.getLatestNews(sliderItem)
                } else {
                    viewModel.latestNews.getFilteredNewsNotSorted(sliderItem)
                }
                if (result is Either.Right) {
                    // join() suspends until campaign assignment ends, so the state stored next is
                    // written only after it. Left results skip this step.
                    launch { assignCampaign(viewModel.campaignUseCase, viewModel.session, this, result.value) }.join()
                }
                viewModel.states[sliderItem.combine()] = SliderItemsUiState(items = result)
            }

            NewsContentType.GALLERY -> {
                val result = if (sliderItem.latest == true) {
                     viewModel.latestGalleries.getLatestGalleries(sliderItem)
                } else {
                    viewModel.latestGalleries.getFilteredGalleriesNotSorted(sliderItem)
                }
                if (result is Either.Right) {
                    launch { assignCampaign(viewModel.campaignUseCase, viewModel.session, this, result.value) }.join()
                }
                viewModel.states[sliderItem.combine()] = SliderItemsUiState(items = result)
            }

            NewsContentType.VIDEO -> {
                val result = if (sliderItem.latest == true) {
                   viewModel.latestVideos.getLatestVideos(sliderItem, false)
                } else {
                    viewModel.latestVideos.getFilteredVideosNotSorted(sliderItem, false)
                }
                if (result is Either.Right) {
                    launch { assignCampaign(viewModel.campaignUseCase, viewModel.session, this, result.value) }.join()
                }
                viewModel.states[sliderItem.combine()] = SliderItemsUiState(items = result)
            }

            NewsContentType.CUSTOM -> {
                // Custom sliders take their items straight from the preset
                val customResult = try {
                    Either.Right(sliderItem.customCollection)
                } catch (e: Throwable) {
                    AppLogger.d(e)
                    Either.Left(e.toUiError())
                }
                EitherFactory.consume(
                    when (customResult) {
                        is Either.Right -> customResult.value
                        is Either.Left -> logMessage(messageOf(customResult.leftValue))
                    }
                )
                // The result is stored whether it is Right or Left, replacing the loading state.
                viewModel.states[sliderItem.combine()] = SliderItemsUiState(items = customResult)
            }
        }
    }
}
