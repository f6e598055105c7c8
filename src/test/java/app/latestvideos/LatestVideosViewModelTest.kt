/*
 * Starts LatestVideosViewModel's load for a preset with no category, waits until the ui state
 * stored under the preset's combine() key carries videos, and checks their order.
 */
package app.latestvideos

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

/** Job 24: the latest-videos module lists the stand-in's videos, newest first. */
@RunWith(RobolectricTestRunner::class)
class LatestVideosViewModelTest {

    @Test
    fun latestVideosAreListedNewestFirst() {
        withStandInServer {
            val viewModel = graphViewModel(LatestVideosViewModel::class.java)
            val preset = Preset.Factory().create().copy(category = null)
            viewModel.getLatestVideos(preset)
            // The state for this key can be missing or still empty at first, so the wait goes
            // through a null-safe chain until a value is in.
            idleUntil { viewModel.uiStates[preset.combine()]?.videos?.value != null }

            val videos = (viewModel.uiStates[preset.combine()]!!.videos as Either.Right).value!!
            assertEquals(listOf("vd1", "vd2"), videos.map { it.id })
        }
    }
}
