/*
 * Runs EventsMatchLoadJob directly for a SummaryViewModel created with the route item "g5", then
 * reads eventsState once the call returns. Because runBlocking awaits the job, loading is already
 * false and the events are present without any idleUntil.
 */
package gamedetail.summary

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38: the summary tab of a match in play loads the events of the match it was opened for. */
@RunWith(RobolectricTestRunner::class)
class SummaryTabTest {

    @Test
    fun eventsOfTheOpenedMatchAreLoaded() {
        withStandInServer {
            val viewModel = graphViewModel(SummaryViewModel::class.java, "itemId" to "g5")

            // isLoading = true and source "client" are passed as given. The job writes its result
            // into the ViewModel's eventsState rather than returning it.
            runBlocking { EventsMatchLoadJob(viewModel, isLoading = true, source = "client") }

            val state = viewModel.eventsState.value
            assertFalse(state.loading)
            val events = (state.eventsMatch as Either.Right).value!!.data!!
            assertEquals(listOf("ev4", "ev5", "ev6"), events.map { it.id })
            // The events keep the server's order (ev4, ev5, ev6), and the first one carries a
            // "YellowCard" qualification type.
            assertEquals("YellowCard", events.first().qualificationType?.type)
        }
    }
}
