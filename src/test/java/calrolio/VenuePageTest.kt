/*
 * Opens CalroLioViewModel on a venue id, fetches it, and waits until refreshing ends with either a
 * layout or the error view. It then checks the layout chosen for v1, for v2 and for an unknown v9.
 * Two more tests load FAQs through FAQScreenViewModel. In the second, the first call runs with no
 * server, and the failure leaves the state at its default until a later call succeeds.
 */
package calrolio

import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import faqs.FAQScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The venue page (job 50) shows the venue with the page its layout names, and its FAQs. */
@RunWith(RobolectricTestRunner::class)
class VenuePageTest {

    private fun open(venue: String): CalroLioViewModel {
        val viewModel = graphViewModel(CalroLioViewModel::class.java, "itemId" to venue)
        viewModel.fetchVenue()
        // Refreshing being off is not enough to end the wait; it also needs a layout or the error
        // flag.
        idleUntil { !viewModel.isRefreshing() && (viewModel.selectedLayout.value != null || viewModel.isErrorVisible()) }
        return viewModel
    }

    @Test
    fun theVenuesOwnLayoutIsLoaded() {
        withStandInServer {
            val viewModel = open("v1")
            assertEquals("Riverside Ground", viewModel.venue.value!!.name)
            assertEquals("Venue", viewModel.selectedLayout.value!!.name)
            // Counts modules across all grids of the venue's layout.
            assertEquals(6, viewModel.selectedLayout.value!!.grids.sumOf { it.modules.size })
            assertTrue(!viewModel.isLoading())
        }
    }

    @Test
    fun aVenueWithoutItsOwnLayoutTakesTheFirstVenueLayoutAsListed() {
        withStandInServer {
            val viewModel = open("v2")
            assertEquals("venue-page", viewModel.selectedLayout.value!!.id)
            // The listed page is shown as it is, without fetching the layout by id.
            assertTrue(viewModel.isLoading())
        }
    }

    @Test
    fun anUnknownVenueShowsTheError() {
        withStandInServer {
            assertTrue(open("v9").isErrorVisible())
        }
    }

    @Test
    fun theVenuesQuestionsAreListed() {
        withStandInServer {
            val viewModel = graphViewModel(FAQScreenViewModel::class.java)
            viewModel.getFAQS("v1")
            // pageShown equal to 1 marks the first page as received.
            idleUntil { !viewModel.currentState().loading && viewModel.currentState().pageShown == 1 }
            assertEquals(2, viewModel.currentState().faqs.size)
        }
    }

    @Test
    fun aQuestionsPageThatFailsStopsLoadingAndIsAskedAgainOnRetry() {
        val viewModel = graphViewModel(FAQScreenViewModel::class.java)
        viewModel.getFAQS("v1")
        idleUntil { viewModel.errorState.value == true }
        // After the failure the state equals a freshly built one, so nothing from the failed call
        // remains.
        assertEquals(FAQScreenViewModel.StadiumFAQSState(), viewModel.currentState())
        withStandInServer {
            // The same view model asks again once the server is up.
            viewModel.getFAQS("v1")
            idleUntil { !viewModel.currentState().loading && viewModel.currentState().faqs.isNotEmpty() }
            assertEquals(2, viewModel.currentState().faqs.size)
        }
    }
}
