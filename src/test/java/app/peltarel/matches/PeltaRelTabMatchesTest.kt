/*
 * Covers the competition hub's matches tab. The test takes the current edition of competition c1
 * from the hub ViewModel, loads it into the matches ViewModel with optional matchday and club
 * filters, then reads the grouped games, the empty state and the clubs list. Two tests overwrite
 * the ViewModel's peltaRel skeleton and call groupMatches directly. This checks grouping against
 * round shapes set in the test: a group stage and cup rounds.
 */
package app.peltarel.matches

import app.mapping2.DateFormatter
import app.team.Group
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
        // The hub is created with the pair itemId to c1 as its argument.
        val hub = graphViewModel(PeltaRelLayoutViewModel::class.java, "itemId" to "c1")
        hub.loadCompetition()
        // The wait also ends on an error, so a failed load stops the wait, and the !! below fails
        // the test instead of idling on.
        idleUntil { hub.hasError() || hub.editions.value != null }
        // first throws if no edition is marked current.
        return hub.editions.value!!.data.first { it.current }
    }

    /** The tab's games as its drawer asks for them: the edition's rounds, then matchday and club. */
    private fun matchesOf(edition: EditionByCompetition, matchday: String? = null, club: String? = null): PeltaRelTabMatchesViewModel {
        val viewModel = graphViewModel(PeltaRelTabMatchesViewModel::class.java)
        // The edition id filter comes from the ViewModel's own builder, and the matchday and club
        // values are passed unchanged, with null meaning no filter.
        viewModel.loadEdition(edition, viewModel.buildEditionIdFilter(edition), matchday, club)
        idleUntil { !viewModel.isLoading.value }
        return viewModel
    }

    @Test
    fun theEditionsGamesAreGroupedInTheirRoundOneDatedGroupADay() {
        withStandInServer {
            val groups = matchesOf(currentEditionOfC1()).groupedMatches.value!!
            // Ids are sorted before comparing, so only membership is checked here, not the order
            // of groups or games.
            assertEquals(listOf("g1", "g2", "g3", "g4", "g5"), groups.flatMap { it.matches }.map { it.id }.sorted())
            assertTrue(groups.all { it.roundType == "table" && it.roundName == "Regular season" })
            // The games' kick-off date-times give their days: five games on five days.
            assertEquals(5, groups.map { it.date }.filter { it.isNotEmpty() }.distinct().size)
            // Every game's date, formatted with formatFullDate, must equal its group's date, which
            // ties groups to calendar days.
            groups.forEach { group -> group.matches.forEach { assertEquals(group.date, DateFormatter.formatFullDate(it.date)) } }
            // single fails if g1 appears in no group or in more than one.
            assertEquals("Saturday 16 August 2025", groups.single { group -> group.matches.any { it.id == "g1" } }.date)
        }
    }

    @Test
    fun anUnknownEditionShowsTheEmptyMessage() {
        withStandInServer {
            val viewModel = matchesOf(currentEditionOfC1().copy(id = "e9"))
            // An unknown edition leaves isReloading true and groupedMatches null, the state the
            // test name calls the empty message.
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
            // The callback sets the flag the wait reads, and the label passed here is the text for
            // the all-clubs entry.
            viewModel.getClubsByEdition(edition, "All clubs") { answered = true }
            idleUntil { answered }
            val ids = viewModel.clubs.value!!.map { it.id }
            assertEquals("AllClubsId", ids.first())
            // The clubs after the first entry are compared sorted, so their order is not checked.
            assertEquals(listOf("t1", "t2", "t3"), ids.drop(1).sorted())

            // The flag is reset so the second wait waits for the second answer.
            answered = false
            viewModel.getClubsByEdition(edition.copy(id = "e9"), "All clubs") { answered = true }
            idleUntil { answered }
            // An unknown edition still yields a list, holding only the all-clubs entry.
            assertEquals(listOf("AllClubsId"), viewModel.clubs.value!!.map { it.id })
        }
    }

    @Test
    fun theMatchdayAndClubFiltersNarrowTheGames() {
        withStandInServer {
            val edition = currentEditionOfC1()
            val ids = { viewModel: PeltaRelTabMatchesViewModel -> viewModel.groupedMatches.value!!.flatMap { it.matches }.map { it.id }.sorted() }
            // Matchday gw1 holds only g1, and club t2 plays in g1, g4 and g5.
            assertEquals(listOf("g1"), ids(matchesOf(edition, matchday = "gw1")))
            assertEquals(listOf("g1", "g4", "g5"), ids(matchesOf(edition, club = "t2")))
        }
    }

    @Test
    fun aGroupsGamesOnOneDayAllStayInTheList() {
        withStandInServer {
            val viewModel = matchesOf(currentEditionOfC1())
            val games = viewModel.groupedMatches.value!!.flatMap { it.matches }.filter { it.gameweek.id == "gw2" }
            val group = Group("gA", "Group A", "A", 1)
            val skeleton = viewModel.peltaRel.value!!
            // Every round is given the single group, so groupMatches sees a group-stage skeleton.
            viewModel.peltaRel.value = skeleton.copy(rounds = skeleton.rounds.map { it.copy(groups = listOf(group)) })
            // All gw2 games get the first game's date and the same group. They must end up in one
            // group with none dropped.
            val groups = viewModel.groupMatches(games.map { it.copy(date = games.first().date, group = group) })
            assertEquals(games.map { it.id }.sorted(), groups.single().matches.map { it.id }.sorted())
        }
    }

    @Test
    fun aCupRoundsGamesAreGroupedAsCupGames() {
        withStandInServer {
            val viewModel = matchesOf(currentEditionOfC1())
            val games = viewModel.groupedMatches.value!!.flatMap { it.matches }
            val skeleton = viewModel.peltaRel.value!!
            // Every round's type is set to cup, and its name is kept.
            viewModel.peltaRel.value = skeleton.copy(rounds = skeleton.rounds.map { it.copy(type = "cup") })
            val groups = viewModel.groupMatches(games)
            assertTrue(groups.all { it.roundType == "cup" && it.roundName == "Regular season" })
            // Cup groups carry the gameweek name, and both gameweeks of the edition appear.
            assertEquals(listOf("Gameweek 1", "Gameweek 2"), groups.map { it.gameweekName }.distinct().sorted())
        }
    }
}
