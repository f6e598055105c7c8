/*
 * Drives the comparator page's ViewModel and its players sheet against the server that
 * withStandInServer sets up, using idleUntil to wait for state that loads asynchronously. The
 * first test loads the competitions from a route competition id. It then passes the page's
 * selected tab into the players ViewModel's filtering, so the page has to finish loading before
 * any filtering starts. The second test checks that a route with no page id, or with an unknown
 * one, ends in the error state.
 */
package comparator.ui

import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import comparator.ui.players.ComparatorPagePlayersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comparator page (job 49): its competition, the skeleton both comparators read, and the players sheet's filters. */
@RunWith(RobolectricTestRunner::class)
class ComparatorPageViewModelTest {

    @Test
    fun thePageOpensOnItsRoutesCompetitionAndFiltersThePlayersSheet() {
        withStandInServer {
            // The route passes "c1-m" but the selected tab is expected to have id "c1", so the
            // page resolves the route value to a competition tab and does not use it verbatim.
            val page = graphViewModel(ComparatorPageViewModel::class.java, "competitionId" to "c1-m")
            page.loadCompetitions()
            idleUntil { page.competitionSkeleton.value != null }
            assertEquals("c1", page.getSelectedTab()!!.id)
            assertEquals("e1", page.competitionSkeleton.value!!.edition.id)
            assertFalse(page.isLoading.value)

            val players = graphViewModel(ComparatorPagePlayersViewModel::class.java)
            fun listed(team: String?, position: String?): List<String> {
                players.teamFilter.value = team
                players.positionFilter.value = position
                // Clearing players to null before each filter call lets the idleUntil below tell a
                // fresh result from the previous call's list; without it the wait could pass at
                // once on stale data.
                players.players.value = null
                players.filterPlayers(page.getSelectedTab(), null)
                idleUntil { players.players.value != null && !players.isLoading() }
                return players.players.value!!.map { it.id }
            }
            assertEquals(listOf("p1", "p2"), listed("t1", null))
            assertEquals(listOf("p2"), listed("t1", "pos2"))
            // "AllClubsId" applies no team restriction: all four players come back, where "t1"
            // gave only two.
            assertEquals(listOf("p1", "p2", "p3", "p4"), listed("AllClubsId", null))
            // A team with no players gives an empty list rather than null, which is why the wait
            // on a non-null value still ends.
            assertEquals(emptyList<String>(), listed("t9", null))
        }
    }

    @Test
    fun aRouteWithoutItsPageOrWithAnUnknownPageShowsTheError() {
        withStandInServer {
            val noPage = graphViewModel(ComparatorPageViewModel::class.java, "comparatorType" to "football_comparator_team")
            // With no pageId the error is visible immediately with no wait, whereas the unknown
            // page only shows it after its load, hence the idleUntil below.
            noPage.loadComparatorPage()
            assertTrue(noPage.isErrorVisible())

            val unknown = graphViewModel(ComparatorPageViewModel::class.java, "pageId" to "nope", "comparatorType" to "football_comparator_team")
            unknown.loadComparatorPage()
            idleUntil { unknown.isErrorVisible() }
            assertFalse(unknown.isLoading.value)
        }
    }
}
