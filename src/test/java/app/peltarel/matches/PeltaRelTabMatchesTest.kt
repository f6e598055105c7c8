package app.peltarel.matches

import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import competition.models.EditionByCompetition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import peltarel.PeltaRelLayoutViewModel

/** The competition hub's matches tab (job 47) lists the edition's games under their round, and its clubs filter. */
@RunWith(RobolectricTestRunner::class)
class PeltaRelTabMatchesTest {

    /** The edition the hub hands its matches tab. */
    private fun currentEditionOfC1(): EditionByCompetition {
        val hub = graphViewModel(PeltaRelLayoutViewModel::class.java, "itemId" to "c1")
        hub.loadCompetition()
        idleUntil { hub.hasError() || hub.editions.value != null }
        return hub.editions.value!!.data.first { it.current }
    }

    private fun matchesOf(edition: EditionByCompetition): PeltaRelTabMatchesViewModel {
        val viewModel = graphViewModel(PeltaRelTabMatchesViewModel::class.java)
        viewModel.loadEdition(edition, PeltaRelTabMatchesViewModel.buildEditionIdFilter(edition), null)
        idleUntil { !viewModel.isLoading.value }
        return viewModel
    }

    @Test
    fun theEditionsGamesAreGroupedInTheirRound() {
        withStandInServer {
            val groups = matchesOf(currentEditionOfC1()).groupedMatches.value!!
            assertEquals(listOf("g1", "g2", "g3", "g4", "g5"), groups.flatMap { it.matches }.map { it.id }.sorted())
            assertTrue(groups.all { it.roundType == "table" && it.roundName == "Regular season" })
        }
    }

    @Test
    fun anUnknownEditionShowsTheEmptyMessage() {
        withStandInServer {
            val viewModel = matchesOf(currentEditionOfC1().copy(id = "e9"))
            assertTrue(viewModel.isReloading.value)
            assertNull(viewModel.groupedMatches.value)
        }
    }

    @Test
    fun theClubsFilterKeepsAllClubsFirst() {
        withStandInServer {
            val edition = currentEditionOfC1()
            val viewModel = graphViewModel(PeltaRelTabMatchesViewModel::class.java)
            var answered = false
            viewModel.getClubsByEdition(edition, "All clubs") { answered = true }
            idleUntil { answered }
            val ids = viewModel.clubs.value!!.map { it.id }
            assertEquals("AllClubsId", ids.first())
            assertEquals(listOf("t1", "t2", "t3"), ids.drop(1).sorted())

            answered = false
            viewModel.getClubsByEdition(edition.copy(id = "e9"), "All clubs") { answered = true }
            idleUntil { answered }
            assertEquals(listOf("AllClubsId"), viewModel.clubs.value!!.map { it.id })
        }
    }
}
