/*
 * Checks that the slider view model loads a latest-gallery preset's items, and that an empty news
 * source ends in the LATEST_NEWS empty message. load runs
 * SliderDataLoadContinuation.loadSliderData in the view model's scope. It then reads the state
 * stored under preset.combine(), the same key it waits on.
 */
package app.slider

import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.football.model.Gallery
import app.messages.EmptyMessage
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the slider widget loads the items its preset's source names through the graph's WidgetSliderViewModel. */
@RunWith(RobolectricTestRunner::class)
class SliderTest {

    private fun load(preset: Preset): SliderItemsUiState {
        val viewModel = graphViewModel(WidgetSliderViewModel::class.java)
        viewModel.viewModelScope.launch {
            SliderDataLoadContinuation(viewModel, preset).run { loadSliderData() }
        }
        // Waiting for loading to turn false covers both outcomes, a Right with items or a Left
        // with the error.
        idleUntil { viewModel.states[preset.combine()]?.loading == false }
        return viewModel.states.getValue(preset.combine())
    }

    @Test
    fun aLatestGallerySliderArrivesWithTheGalleries() {
        withStandInServer {
            val preset = Preset.Factory().create().copy(source = "gallery", latest = true, category = null)
            val galleries = (load(preset).items as Either.Right).value!!.map { (it as Gallery).id }
            // The ids are sorted, so the order the source returns them in does not affect the
            // check.
            assertEquals(listOf("ga1", "ga2"), galleries.sorted())
        }
    }

    @Test
    fun aNewsSliderWithNothingToShowEndsAsTheEmptyNewsError() {
        // prepare clears the server's news store before the body runs, so the latest-news source
        // finds nothing and the load ends as a Left.
        withStandInServer(prepare = { it.store.all("news").clear() }) {
            val preset = Preset.Factory().create().copy(source = "news", latest = true, category = null)
            assertEquals(EmptyMessage.LATEST_NEWS.getMessage(), (load(preset).items as Either.Left).leftValue.message)
        }
    }
}
