package comparator.teams

import app.carousel.params.CompetitionSkeleton
import app.football.usecase2.GetCompetitionSkeletonUseCase
import app.repositories.ClubsRepository
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats2.TeamStatsInfo

/** The teams comparator (job 49): two teams of the stand-in's league side by side, and its team list. */
@RunWith(RobolectricTestRunner::class)
class ComparatorTeamsViewModelTest {

    /** The competition's skeleton as the comparator page loads it, its rounds read as a league table. */
    private fun leagueSkeleton(): CompetitionSkeleton {
        val graph = appGraph()
        val clubs = ClubsRepository(graph.repositoryConfigProvider.get(), graph.retrofitProvider.get().create(MsFootballApi::class.java))
        // value!! fails the test if the use case gives no skeleton for competition "c1".
        val skeleton = runBlocking { GetCompetitionSkeletonUseCase(clubs)("c1") }.value!!
        // Every round is given the type "table", so loadCompetitionRounds reads it as standings.
        return skeleton.copy(rounds = skeleton.rounds.map { it.copy(type = "table") })
    }

    private fun ComparatorTeamsViewModel.statsOf(skeleton: CompetitionSkeleton, teamId: String): TeamStatsInfo? {
        var stats: TeamStatsInfo? = null
        loadCompetitionRounds(skeleton, teamId) { stats = it }
        // Runs the looper for up to ten seconds; if the callback never fires, statsOf returns
        // null.
        idleUntil { stats != null }
        return stats
    }

    @Test
    fun twoTeamsAreComparedByTheirStandings() {
        withStandInServer {
            // The pairs become intent extras, which reach the ViewModel's SavedStateHandle as
            // team1Id and team2Id.
            val viewModel = graphViewModel(ComparatorTeamsViewModel::class.java, "team1Id" to "t1", "team2Id" to "t2")
            val skeleton = leagueSkeleton()
            assertEquals(TeamStatsInfo(position = "1", points = "4"), viewModel.statsOf(skeleton, viewModel.team1Id))
            assertEquals(TeamStatsInfo(position = "3", points = "0"), viewModel.statsOf(skeleton, viewModel.team2Id))
        }
    }

    @Test
    fun aTeamOutsideTheStandingsHasEmptyFiguresAndNoRoundsLoadNothing() {
        withStandInServer {
            val viewModel = graphViewModel(ComparatorTeamsViewModel::class.java)
            val skeleton = leagueSkeleton()
            // A team missing from the standings still gets a result, with empty strings rather
            // than null.
            assertEquals(TeamStatsInfo(position = "", points = ""), viewModel.statsOf(skeleton, "t9"))

            var called = false
            viewModel.loadCompetitionRounds(skeleton.copy(rounds = emptyList()), "t1") { called = true }
            viewModel.loadCompetitionRounds(skeleton, "") { called = true }
            // Checked at once, without running the looper: with no rounds or an empty team id, the
            // callback is not called and no loading state is set.
            assertFalse(called || viewModel.isLoading.value)
        }
    }

    @Test
    fun theChosenTeamLeadsTheListAndAnUnmatchedSearchEmptiesIt() {
        withStandInServer {
            val viewModel = graphViewModel(ComparatorTeamsViewModel::class.java)
            viewModel.loadTeams(teamId = "t3")
            idleUntil { !viewModel.isLoadingTeams.value && viewModel.getTeams() != null }
            // The chosen team t3 comes first, then the rest in the order t2, t1.
            assertEquals(listOf("t3", "t2", "t1"), viewModel.getTeams()!!.map { it.id })

            viewModel.loadTeams(filterTeamName = "nobody")
            idleUntil { !viewModel.isLoadingTeams.value && viewModel.getTeams()!!.isEmpty() }
            assertEquals(emptyList<Any>(), viewModel.getTeams())
            // After the unmatched search the list is empty, and t3 can no longer be found.
            assertNull(viewModel.findTeamById("t3"))
        }
    }
}
