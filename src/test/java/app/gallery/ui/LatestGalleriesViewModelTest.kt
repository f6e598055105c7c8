/*
 * Starts LatestGalleriesViewModel's load for a preset and waits until the ui state stored under
 * the preset's combine() key holds galleries, then checks their order.
 */
package app.gallery.ui

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 26: the latest-galleries module lists the stand-in's galleries, newest first. */
@RunWith(RobolectricTestRunner::class)
class LatestGalleriesViewModelTest {

    @Test
    fun latestGalleriesAreListedNewestFirst() {
        withStandInServer {
            val viewModel = graphViewModel(LatestGalleriesViewModel::class.java)
            // A null category asks for galleries of any category.
            val preset = Preset.Factory().create().copy(category = null)
            viewModel.getLatestGalleries(preset)
            // getLatestGalleries returns before the load ends; idleUntil runs the looper until
            // this key's state exists and carries a value.
            idleUntil { viewModel.uiStates[preset.combine()]?.galleries?.value != null }

            val galleries = (viewModel.uiStates[preset.combine()]!!.galleries as Either.Right).value!!
            assertEquals(listOf("ga1", "ga2"), galleries.map { it.id })
        }
    }
}
