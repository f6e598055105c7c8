/*
 * Loads a banner by preset id through BannerViewModel and checks the loaded banner's name, target
 * and formats, or an error for an unknown id.
 */
package banner2

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the banner module loads the banner its preset names through the graph's BannerViewModel. */
@RunWith(RobolectricTestRunner::class)
class BannerModuleTest {

    private fun load(id: String): BannerViewModel.BannerState {
        // The session's iso code is set before each load, and both tests go through this helper.
        appGraph().sessionStore.get().isoCode = "ES"
        val viewModel = graphViewModel(BannerViewModel::class.java)
        // Builds the default preset with only presetId changed. The same preset's combine() key is
        // used to find its state in banners.
        val preset = Preset.Factory().create().copy(presetId = id)
        viewModel.getBanner(preset, id)
        // Waits until the entry exists and has stopped loading. A missing entry yields null rather
        // than false, so the wait goes on.
        idleUntil { viewModel.banners[preset.combine()]?.loading == false }
        return viewModel.banners.getValue(preset.combine())
    }

    @Test
    fun theModulesBannerArrivesWithItsFormats() {
        withStandInServer {
            val banner = (load("bn2").banner as Either.Right).value!!
            assertEquals("Club shop", banner.name)
            assertEquals("_self", banner.target)
            assertEquals(1, banner.formats.size)
        }
    }

    @Test
    fun anUnknownBannerIdEndsAsAnError() {
        withStandInServer {
            assertTrue(load("no-such-banner").banner is Either.Left)
        }
    }
}
