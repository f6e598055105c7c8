/*
 * Holds the team list for a team-comparison screen and loads one team's competition summary
 * (round, group, position, points) for a given edition. loadCompetitionRounds sorts the
 * competition's rounds into a RoundsMode. It then fetches standings, the latest game, or standings
 * followed by the latest game, and hands a TeamStatsInfo to the caller's onResult callback.
 * isLoading is shared by these stats paths, and loadTeams fills the separate teams state, which
 * moveTeamToTop reorders. Team and competition ids come from the SavedStateHandle.
 */
package comparator.teams

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.matches.Competition
import app.carousel.params.CompetitionSkeleton
import app.classification.GetClassificationFilterUseCase
import app.comparator.domain.TeamListUseCase
import app.either.Either
import app.football.players.Team
import app.football.usecase2.GamesByEditionUseCase
import app.football.usecase2.TeamInfoUseCase
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import stats2.RoundsMode
import stats2.TeamStatsInfo

class ComparatorTeamsViewModel(
    val savedStateHandle: SavedStateHandle,
    private val getTeamsUseCase: TeamListUseCase,
    private val getClassificationFilterUseCase: GetClassificationFilterUseCase,
    private val getGamesByEditionUseCase: GamesByEditionUseCase,
    private val getTeamInfoUseCase: TeamInfoUseCase,
) : ViewModel() {
    /**
     * Shared by the stats paths: set before a request starts and cleared on success or error,
     * including when no game is found and onResult is never called.
     */
    val isLoading = mutableStateOf(false)
    val isLoadingGames = mutableStateOf(false)
    /**
     * Set true at the start of loadTeams; every branch of its result handling sets it back to
     * false.
     */
    val isLoadingTeams = mutableStateOf(false)

    /**
     * An empty string when the saved state has no value for the key; these are plain vars, so
     * later writes do not go back to the SavedStateHandle.
     */
    var team1Id: String = savedStateHandle.get<String>("team1Id") ?: ""
    var team2Id: String = savedStateHandle.get<String>("team2Id") ?: ""
    private val competitionId = savedStateHandle.get<String>("competitionId")

    /**
     * Stays null until loadTeams finishes; after an empty or failed fetch it becomes an empty
     * list, so null means "not loaded yet" rather than "no teams".
     */
    private val teams = mutableStateOf<List<Team>?>(null)

    /**
     * Copies the current list, drops any entry with the same id so the team appears once, and
     * inserts it at index 0; for example [A, B, C] with C gives [C, A, B]. When teams is still
     * null, it stays null.
     */
    private fun moveTeamToTop(team: Team) {
        val currentList = getTeams()?.let { ArrayList(it) }

        currentList?.apply {
            removeIf { it.id == team.id }  // evita duplicados
            add(0, team)
        }

        val result = currentList
        teams.value = result
        getTeams()
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun loadGamesByEdition(
        editionId: String,
        teamId: String,
        roundsMode: RoundsMode,
        onResult: (TeamStatsInfo) -> Unit
    ) {
        // The flag is set only if it is not already set, so this also works when it is called from
        // a path that has already set it.
        if (!isLoading.value) setLoading(true)

        viewModelScope.launch {
            val filters = arrayListOf<FilterDto>()
            filters.add(FilterDto(field = "team", value = teamId))

            // A single "team" filter restricts the games to the requested team before the list is
            // encoded into a query map.
            val filtersMap = filters.encodeQueryMap()
            // Passes "-time" as source with limit 1, so at most one game is expected; its gameweek
            // supplies the round and group.
            val result =
                getGamesByEditionUseCase.invoke(
                    editionId = editionId,
                    filters = filtersMap,
                    source = "-time",
                    limit = 1
                )

            when (result) {
                is Either.Right -> {
                    val response = result.value

                    // Takes the last element of a non-empty list; an empty list gives null, which
                    // skips onResult but still clears loading below.
                    val latestGame = response.data.takeIf { it.isNotEmpty() }?.last()
                    val stats3 = TeamStatsInfo()

                    if (latestGame != null) {
                        // Cup modes report only the round name. Mixed mode always reports the
                        // group letter and leaves out the round name when the round type is
                        // "table". Position and points are left empty so the standings path can
                        // fill them in. Any other mode yields a default TeamStatsInfo.
                        val stats = when (roundsMode) {
                            RoundsMode.ONE_CUP_ROUND,
                            RoundsMode.SEVERAL_CUP_ROUNDS -> {
                                TeamStatsInfo(round = latestGame.gameweek.round.name)
                            }

                            RoundsMode.SEVERAL_MIX_ROUNDS -> {
                                if (latestGame.gameweek.round.type == "table") {
                                    TeamStatsInfo(
                                        round = null,
                                        group = latestGame.group.letter,
                                        position = "",
                                        points = ""
                                    )
                                } else {
                                    TeamStatsInfo(
                                        round = latestGame.gameweek.round.name,
                                        group = latestGame.group.letter,
                                        position = "",
                                        points = ""
                                    )
                                }
                            }

                            else -> {
                                stats3
                            }


                        }

                        onResult(stats)
                    }


                    // In the mixed chain, the callback has already cleared loading, so this second
                    // clear does no harm.
                    setLoading(false)
                }

                is Either.Left -> {
                    // Error loading games
                    setLoading(false)
                }
            }
        }
    }

    fun loadCompetitionRounds(
        competitionSkeleton: CompetitionSkeleton,
        teamId: String,
        onResult: (TeamStatsInfo) -> Unit
    ) {
        val rounds = competitionSkeleton.rounds
        // An early return here leaves the loading state untouched and never calls onResult.
        if (rounds.isEmpty()) return
        if (teamId.isEmpty()) return

        setLoading(true)

        // For example, [table] gives TABLE_ONLY, [cup] gives ONE_CUP_ROUND, [table, table] gives
        // TABLE_ONLY, [cup, cup] gives SEVERAL_CUP_ROUNDS and [table, cup] gives
        // SEVERAL_MIX_ROUNDS.
        val roundsMode = when {
            rounds.size == 1 && rounds.last().type == "table" -> RoundsMode.TABLE_ONLY
            rounds.size == 1 -> RoundsMode.ONE_CUP_ROUND
            rounds.all { it.type == "table" } -> RoundsMode.TABLE_ONLY
            rounds.all { it.type == "cup" } -> RoundsMode.SEVERAL_CUP_ROUNDS
            else -> RoundsMode.SEVERAL_MIX_ROUNDS
        }

        when (roundsMode) {
            // Table-only competitions need just the standings, so no games request is made.
            RoundsMode.TABLE_ONLY  -> {
                if (!isLoading.value) setLoading(true)

                launchStandingsByEdition(competitionSkeleton, teamId, onResult = onResult)
            }
            RoundsMode.ONE_CUP_ROUND -> {
                loadGamesByEdition(
                    competitionSkeleton.edition.id,
                    teamId,
                    RoundsMode.ONE_CUP_ROUND,
                    onResult = onResult
                )
            }

            RoundsMode.SEVERAL_CUP_ROUNDS -> {
                loadGamesByEdition(
                    competitionSkeleton.edition.id,
                    teamId,
                    RoundsMode.SEVERAL_CUP_ROUNDS,
                    onResult = onResult
                )
            }

            // Mixed competitions need both sources: standings first, then the latest game, which
            // are merged in launchStandingsByEdition.
            RoundsMode.SEVERAL_MIX_ROUNDS -> {
                if (!isLoading.value) setLoading(true)
                launchStandingsByEdition(
                    competitionSkeleton,
                    teamId,
                    roundsMode,
                    onResult = onResult
                )
            }
        }
    }

    /**
     * A null roundsMode means a plain standings result. Passing SEVERAL_MIX_ROUNDS chains a games
     * request after the standings arrive.
     */
    private fun launchStandingsByEdition(
        competitionSkeleton: CompetitionSkeleton,
        teamId: String,
        roundsMode: RoundsMode? = null,
        onResult: (TeamStatsInfo) -> Unit
    ) {
        viewModelScope.launch {
            val filters = arrayListOf<FilterDto>()
            filters.add(FilterDto(field = "team", value = teamId))
            val filtersMap = filters.encodeQueryMap()
            when (val result =
                getClassificationFilterUseCase(competitionSkeleton.edition.id, filtersMap, true)) {
                is Either.Right -> {
                    val response = result.value
                    // Picks this team's row from the classification. Points are truncated to an
                    // integer string, so 12.0 becomes "12". Both values are empty strings when the
                    // team is absent.
                    val dto = response.data.find { it.team.id == teamId }
                    val standing = dto?.position?.toString() ?: ""
                    val points = dto?.points?.toInt()?.toString() ?: ""

                    // The round and group come from the latest game, and position and points from
                    // the standings. If no game is found, this callback never runs and onResult is
                    // not called.
                    if (roundsMode == RoundsMode.SEVERAL_MIX_ROUNDS) {
                        loadGamesByEdition(
                            competitionSkeleton.edition.id,
                            teamId,
                            RoundsMode.SEVERAL_MIX_ROUNDS
                        ) { stats ->

                            val stats3 = TeamStatsInfo(stats.round, stats.group, standing, points)
                            onResult(stats3)
                            setLoading(false)
                        }
                    } else {
                        onResult(TeamStatsInfo(position = standing, points = points))
                        setLoading(false)
                    }
                }

                is Either.Left -> {
                    // Error loading standings
                    setLoading(false)
                }
            }
        }
    }

    /**
     * A linear search over the currently loaded list; it returns null when nothing is loaded or no
     * id matches.
     */
    fun findTeamById(teamId: String): Team? {
        return getTeams()?.firstOrNull { it.id == teamId }
    }

    fun getTeams(): List<Team>? {
        return teams.value
    }

    fun loadTeams(
        competition: Competition? = null,
        teamId: String? = null,
        filterTeamName: String? = null
    ) {
        isLoadingTeams.value = true

        viewModelScope.launch {

            // A non-empty competitionMaster switches the request to the "master" type and filters
            // by that master id. Otherwise the competition's own id is used with "client". With no
            // competition at all, the filter value is an empty string.
            val filterCompetitionType =
                if (competition?.competitionMaster?.isNotEmpty() == true) "master" else "client"
            val filterCompetition = competition?.competitionMaster?.takeIf { it.isNotEmpty() }
                ?: competition?.id
                ?: ""
            val filters = arrayListOf(
                FilterDto(
                    "filterCompetition",
                    "eq",
                    filterCompetition
                )
            )

            // Adds a free-text "q" filter only when a non-empty team name is given.
            if (!filterTeamName.isNullOrEmpty() && filterTeamName.length > 0) {
                filters.add(FilterDto(field = "q", value = filterTeamName))
            }

            // Teams come back ordered by games played, then goals, both descending, then by name.
            when (val response = getTeamsUseCase.fetchTeamList(
                competitionType = filterCompetitionType, sort = "-gamesPlayed,-goals,name",
                filters = filters
            )) {
                is Either.Right -> {
                    val teamList = response.value
                    if (teamList.isNotEmpty()) {
                        teams.value = teamList

                        // Pins the requested team to the top of the list. When the team is missing
                        // from the results and no name filter is active, it is fetched on its own
                        // and inserted. With a name filter, a missing team is left out.
                        if (teamId?.isNotEmpty() == true) {
                            val existingTeam = teamList.find { it.id == teamId }

                            if (existingTeam != null) {
                                moveTeamToTop(existingTeam)
                                isLoadingTeams.value = false
                            } else if (filterTeamName.isNullOrEmpty() || filterTeamName.isEmpty()
                            ) {
                                // The async call is awaited at once, so it runs one request after
                                // another inside this coroutine.
                                val teamInfoRequest =
                                    async { getTeamInfoUseCase(teamId) }

                                when (val teamInfoResult = teamInfoRequest.await()) {
                                    is Either.Right -> {
                                        val teamInfo = teamInfoResult.value
                                        // If this fetch fails, the list stays as fetched, without
                                        // the pinned team.
                                        moveTeamToTop(teamInfo)
                                        isLoadingTeams.value = false
                                    }

                                    is Either.Left -> {
                                        isLoadingTeams.value = false
                                    }
                                }
                            } else {
                                isLoadingTeams.value = false
                            }
                        } else {
                            isLoadingTeams.value = false
                        }
                    } else {
                        // An empty result still replaces any earlier list, so stale teams from a
                        // previous competition are not shown.
                        teams.value = emptyList()
                        isLoadingTeams.value = false
                    }
                }

                is Either.Left -> {
                    teams.value = emptyList()
                    isLoadingTeams.value = false
                }
            }
        }
    }
}
