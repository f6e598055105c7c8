/*
 * Checks the rugby players module and the players list view models against squads read from the
 * server. It covers the total, players kept apart from staff, positions and stats, grouping by
 * position and staff role, and category tabs named after the team's gender. Both view models keep
 * results in squadStates under preset.combine(), so each test builds a preset for a team id and
 * reads the result back by that key. The last test also loads after withStandInServer has
 * returned, to see the error case.
 */
package app.squad

import app.carousel.cache.combine
import app.carousel.state.ExtraMetadata
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.football.model.Category
import com.weldaria.maker.common.R
import org.robolectric.RuntimeEnvironment
import app.either.Either
import app.rugby.position.FlyHalf
import app.rugby.position.Player2
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import io.squad.RugbyListPlayersViewModel
import io.squad.groupByName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rugby.players.variants.getStatValue

/** Job 54: the rugby players module and the players list read their team's squad from msrugby. */
@RunWith(RobolectricTestRunner::class)
class RugbySquadTest {

    /**
     * The default preset with only teamId changed; the squad results are read back under its
     * combine().
     */
    private fun preset(teamId: String) = Preset.Factory().create().copy(teamId = teamId)

    @Test
    fun playersModuleShowsTheTeamsPlayersWithTheirStats() {
        withStandInServer {
            val viewModel = graphViewModel(RugbyPlayersViewModel::class.java)
            val preset = preset("rt1")
            viewModel.loadSquadInfo(preset)
            idleUntil { viewModel.squadStates[preset.combine()]?.loading == false }

            val squad = (viewModel.squadStates[preset.combine()]!!.squad as Either.Right).value!!
            // total is 5 while only three entries are players, so the total counts the staff
            // entries too, among them Pau Roca.
            assertEquals(5, squad.total)
            // The module draws the players only, not the staff.
            val players = squad.data.filter { it.role == Player2.PlayerRole.PLAYER }
            assertEquals(listOf("Iker Salas", "Marc Vidal", "Leo Garrido"), players.map { it.name })
            // The second player, Marc Vidal, is a FlyHalf with 86 for the goals stat.
            assertEquals(FlyHalf, players[1].position)
            assertEquals("86", getStatValue(players[1].stats, "goals"))
            // Staff carry no stats: a missing stat reads as 0.
            assertEquals("0", getStatValue(squad.data.first { it.name == "Pau Roca" }.stats, "goals"))
        }
    }

    @Test
    fun playersListGroupsPlayersByPositionAndStaffByRole() {
        withStandInServer {
            val viewModel = graphViewModel(RugbyListPlayersViewModel::class.java)
            val preset = preset("rt1")
            viewModel.loadSquad(preset, null, "rt1")
            // This view model signals the end of the load through isLoading rather than the squad
            // state's loading flag.
            idleUntil { !viewModel.isLoading.value }

            val squad = (viewModel.squadStates[preset.combine()]!!.squad as Either.Right).value!!
            val groups = groupByName(squad.data)
            // The group order is the positions first, then coaching and medical staff.
            assertEquals(listOf("Hooker", "FlyHalf", "Fullback", "COACHING_STAFF", "MEDICAL_STAFF"), groups.keys.toList())
            assertEquals("Nora Gil", groups.getValue("MEDICAL_STAFF").single().name)
        }
    }

    @Test
    fun playersListTabsNameTheSquadAfterTheTeamsGender() {
        // This test runs outside withStandInServer, and the tabs it checks are the app's string
        // resources chosen by the gender in ExtraMetadata.
        val viewModel = graphViewModel(RugbyListPlayersViewModel::class.java)
        val context = RuntimeEnvironment.getApplication()
        fun tabs(gender: String): List<String> {
            // The collection's ExtraMetadata carries the gender under test, and the other fields
            // point at team rt1.
            val women = MetadataCollection("m", "client", "team", "team", "rt1", ExtraMetadata(gender))
            viewModel.getCategories(context, listOf(women))
            idleUntil { !viewModel.categoriesState.value.loading }
            return (viewModel.categoriesState.value.categories as Either.Right<List<Category>?>).value!!.map { it.name }
        }
        val staff = listOf(context.getString(R.string.coaching_staff), context.getString(R.string.medical_staff))
        // FEMALE puts players_female first, and in both cases the two staff tabs follow.
        assertEquals(listOf(context.getString(R.string.players_female)) + staff, tabs("FEMALE"))
        // An unknown gender falls back to the players label.
        assertEquals(listOf(context.getString(R.string.players)) + staff, tabs("mixed"))
    }

    @Test
    fun unknownTeamGivesAnEmptySquadAndAnUnreachableServerAnError() {
        // The view model is made before withStandInServer, so the same instance can load again
        // after the server block has returned.
        val viewModel = graphViewModel(RugbyPlayersViewModel::class.java)
        withStandInServer {
            val unknown = preset("rt9")
            viewModel.loadSquadInfo(unknown)
            idleUntil { viewModel.squadStates[unknown.combine()]?.loading == false }
            val squad = (viewModel.squadStates[unknown.combine()]!!.squad as Either.Right).value!!
            // An unknown team gives a Right with total 0 and no data, not an error.
            assertEquals(0, squad.total)
            assertTrue(squad.data.isEmpty())
        }
        val offline = preset("rt1").copy(presetId = "offline")
        // This load runs after withStandInServer has returned and ends as a Left.
        viewModel.loadSquadInfo(offline)
        idleUntil { viewModel.squadStates[offline.combine()]?.loading == false }
        assertTrue(viewModel.squadStates[offline.combine()]!!.squad is Either.Left)
    }
}
