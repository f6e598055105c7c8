/*
 * Pages fan clubs by building a paging source with DeferredScreenFactory from the ViewModel's
 * source and loading one refresh page from it directly. Errors reported through the factory's
 * callback are collected in a list, so the test can check that none arrived.
 */
package fenlavel

import androidx.paging.PagingSource
import app.repositories.DeferredScreenFactory
import app.repositories.UiError
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import fenlavel.ui.FanDirectoriesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: the fan directory pages the stand-in's fan clubs through the source the screen builds from its ViewModel. */
@RunWith(RobolectricTestRunner::class)
class FanDirectoryTest {

    @Test
    fun theFirstPageHoldsTheFanClubsInTheModulesOrder() {
        withStandInServer {
            val viewModel = graphViewModel(FanDirectoriesViewModel::class.java)
            val errors = mutableListOf<UiError>()
            // The trailing () invokes the built factory to produce the source; the page size of 10
            // matches the load size below, and "-members" and true are passed through as given.
            val source = DeferredScreenFactory(10, "-members", viewModel.getFanDirectories.source, true) { errors += it }()
            // A Refresh with a null key asks for the first page, 10 items, with placeholders
            // disabled.
            val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            val names = (page as PagingSource.LoadResult.Page).data.map { it.name }
            assertEquals(listOf("Weldaria Supporters South", "Weldaria Supporters North"), names)
            assertTrue(errors.isEmpty())
        }
    }
}
