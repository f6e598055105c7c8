package ui.calendar

import androidx.paging.PagingSource
import app.football.usecase.ItemConsumer
import app.repositories.FootballFactory
import app.repositories.UiError
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33: the fixtures list pages through a team's games, in date order, and reports failures to its consumer. */
@RunWith(RobolectricTestRunner::class)
class CalendarPagingTest {

    @Test
    fun fixturesOfTheTeamArePagedInDateOrder() {
        withStandInServer {
            val viewModel = graphViewModel(CalendarViewModel::class.java)
            val errors = mutableListOf<UiError>()
            // The trailing call invokes the factory to get the PagingSource.
            val source = FootballFactory(viewModel.calendarUseCase.service, "t1", ItemConsumer { errors += it })()

            // A Refresh with a null key asks for the first page: 30 items, placeholders off; 30
            // exceeds the four games, so one page holds them all.
            val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 30, false)) } as PagingSource.LoadResult.Page

            assertEquals(listOf("g1", "g2", "g3", "g4"), page.data.map { it.id })
            assertTrue(errors.isEmpty())
        }
    }

    @Test
    fun aFailedPageIsEmptyAndReportsItsError() {
        val viewModel = graphViewModel(CalendarViewModel::class.java)
        val errors = mutableListOf<UiError>()
        val source = FootballFactory(viewModel.calendarUseCase.service, "t1", ItemConsumer { errors += it })()

        // The cast assumes a failure still comes back as a Page, not a LoadResult.Error; an Error
        // would make it throw.
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 30, false)) } as PagingSource.LoadResult.Page

        assertTrue(page.data.isEmpty())
        assertEquals(1, errors.size)
    }
}
