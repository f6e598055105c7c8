/*
 * load() sets the session's country, runs GetSponsorsContinuation to completion for a preset with
 * the given format and three sponsor ids, and reads the state stored under preset.combine(). A
 * known format lists its sponsors, while an unknown one ends as a Left.
 */
package sponsors3

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: the sponsors module loads the module's sponsors of one logo format through the graph's ViewModel. */
@RunWith(RobolectricTestRunner::class)
class SponsorsModuleTest {

    private fun load(format: String): SponsorsViewModel.UiStateSponsors {
        // The start-up sets the session's country, which the sponsors request names.
        appGraph().sessionStore.get().isoCode = "ES"
        val viewModel = graphViewModel(SponsorsViewModel::class.java)
        // Asks for three ids; the format decides which of them come back.
        val preset = Preset.Factory().create().copy(format = format, categoryList = listOf("sp1", "sp2", "sp3"))
        runBlocking { GetSponsorsContinuation(viewModel, preset).run() }
        return viewModel.uiStates.getValue(preset.combine())
    }

    @Test
    fun theModulesSponsorsOfItsFormatAreLoaded() {
        withStandInServer {
            val state = load("color")
            assertEquals(false, state.loading)
            // Only two of the three sponsors are returned for "color".
            assertEquals(listOf("River Bank", "Harbour Coffee"), (state.sponsors as Either.Right).value!!.map { it.name })
        }
    }

    @Test
    fun aFormatWithNoSponsorsEndsAsAnError() {
        withStandInServer {
            val state = load("unknown-format")
            // No sponsor of this format gives a Left with this message.
            assertEquals("Sponsors is empty", (state.sponsors as Either.Left).leftValue.message)
        }
    }
}
