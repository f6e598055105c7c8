/*
 * Drives a player-picker sheet through Compose state that coroutines in viewModelScope write and
 * the UI reads. getPlayers builds an encoded filter query, fetches the list into players and can
 * move a requested player to the front, building that player from its detail when no other filter
 * is set. getPlayerDetailInfo loads one player's detail into a callback while detailLoading is
 * true. getPlayersAndFiltersDataToBottomSheet clears teams and positions, then starts their
 * loading and the player fetch in parallel under the loading flag, which getPlayers also sets and
 * clears.
 */
package comparator.ui.players

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.matches.Competition
import app.carousel.params.CompetitionSkeleton
import app.comparator.domain.PlayerListUseCase
import app.either.Either
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.PersonType
import app.football.players.Player2
import app.football.players.PlayerName
import app.football.players.Position
import app.football.players.TeamEdition
import app.football.usecase.PositionsUseCase
import app.football.usecase2.TeamListByEditionUseCase
import app.match.TeamMatch
import app.usecase.detailplayer.GetDetailPlayerUseCase
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.logging.AppLogger
import player.DetailPlayer
import player.Nationality
import player.PreferredFoot
import role.Role

/**
 * Every observable field is a mutableStateOf holder, so a write from a coroutine is enough to
 * refresh any composable reading its value.
 */
class ComparatorPagePlayersViewModel(
    val savedStateHandle: SavedStateHandle,
    private val getPlayerListUseCase: PlayerListUseCase,
    val getTeamListByEditionUseCase: TeamListByEditionUseCase,
    val getPositionsUseCase: PositionsUseCase,
    private val getDetailPlayerUseCase: GetDetailPlayerUseCase,
) : ViewModel() {

    /**
     * Set and cleared only by getPlayerDetailInfo, separately from loading, so a detail fetch can
     * run while the list is shown.
     */
    val detailLoading = mutableStateOf(false)
    /**
     * Private; read through isLoading and written through setLoading, which getPlayers and the
     * sheet loader both call.
     */
    private val loading = mutableStateOf(false)

    /**
     * Null means not loaded yet; an empty fetch or a failed fetch stores an empty list instead, so
     * the two cases stay distinguishable.
     */
    val players = mutableStateOf<List<Player2>?>(null)
    val teams = mutableStateOf<List<TeamEdition>?>(null)
    val positions = mutableStateOf<List<Position>?>(null)

    /**
     * Read from the saved state keys "player1Id" and "player2Id"; a missing key gives an empty
     * string, not null.
     */
    var player1Id: String = savedStateHandle["player1Id"] ?: ""
    var player2Id: String = savedStateHandle["player2Id"] ?: ""

    private val player1Name = mutableStateOf<String?>(null)
    private val player2Name = mutableStateOf<String?>(null)
    val playerDetailId = mutableStateOf<String?>(null)

    /**
     * Works on a copy and removes any entry with the same id before inserting at index 0, so the
     * player never appears twice: [A, B, C] with B gives [B, A, C]. If players is null the safe
     * calls keep it null and nothing is added.
     */
    private fun prependPlayer(player: Player2) {
        players.value = players.value?.toMutableList()?.apply {
            removeIf { it.id == player.id }
            add(0, player)
        }
    }

    fun isLoading(): Boolean = loading.value

    /**
     * A null or empty id does nothing. On a Left result onLoaded is never called, but
     * detailLoading is still cleared afterwards. The player sheet's selection ("player,team") is
     * read by its player id.
     */
    fun getPlayerDetailInfo(playerId: String?, onLoaded: (DetailPlayer) -> Unit){
        // substringBefore keeps everything before the first comma, or the whole string when there
        // is none: "12,7" gives "12" and "12" stays "12".
        playerId?.substringBefore(',')?.let {
            if(it.isNotEmpty()){
                // Raised before launching so the UI sees the loading state at once, not only when
                // the coroutine starts.
                if (!detailLoading.value) detailLoading.value=true
                viewModelScope.launch {
                    when (val resultGetDetailPlayer = getDetailPlayerUseCase(it)) {
                        is Either.Right -> onLoaded(resultGetDetailPlayer.value)
                        is Either.Left -> Unit
                    }
                    detailLoading.value=false
                }
            }
        }
    }

    fun getPlayers(
        selectedCompetition: Competition?,
        playerId: String?,
        query: String?,
        teamId: String?,
        position: String?,
    ) {
        // Set synchronously, before the coroutine is launched, so callers reading isLoading right
        // after the call see true.
        if (!isLoading()) setLoading(true)
        viewModelScope.launch {
            // "master" only when the competition has a non-empty competitionMaster; a null
            // competition or an empty master gives "client".
            val source = if (selectedCompetition?.competitionMaster.isNullOrEmpty()) "client" else "master"

            val queryMap = buildList {
                // The competition filter is always added, with the value taken from
                // competitionMaster if non-empty, else the competition id, else an empty string:
                // master "" and id "c9" give "c9".
                add(FilterDto("filterCompetition", "eq", selectedCompetition?.competitionMaster?.takeIf { it.isNotEmpty() } ?: selectedCompetition?.id ?: ""))
                if (!query.isNullOrEmpty()) add(FilterDto("q", value = query))
                // Both null and the "AllClubsId" value mean all clubs, so neither adds a team
                // filter.
                if (teamId != null) {
                    if (teamId != "AllClubsId") {
                        add(FilterDto("filterTeam","eq",teamId))
                    }
                }
                if (!position.isNullOrEmpty()) add(FilterDto("position","eq",position))
            }.encodeQueryMap()

            // A Left result and an empty data list both end in an empty list, so the UI can show
            // "no players" in either case.
            when (val result = getPlayerListUseCase.fetchPlayerList(source,"name",null,150,queryMap)) {
                is Either.Right -> {
                    val squad = result.value

                    when {
                        squad.data.isNotEmpty() -> {
                            players.value = squad.data

                            if (!playerId.isNullOrEmpty()) {
                                // Looked up only inside the fetched page; when found it is moved
                                // to the front rather than added again.
                                val player = players.value?.firstOrNull { it.id == playerId }

                                if (player != null) {
                                    prependPlayer(player)
                                } else if (query.isNullOrEmpty() && (teamId == null || teamId == "AllClubsId") && position.isNullOrEmpty()) {
                                    // Without filters the requested player is built from its detail and shown first
                                    val responseDetail = async { getDetailPlayerUseCase(playerId) }.await()
                                    // On a Left detail result nothing is prepended and the fetched
                                    // list stays as it is.
                                    if(responseDetail is Either.Right){
                                        val detailPlayer = responseDetail.value
                                        val idPlayer = detailPlayer.id
                                        val squads = detailPlayer.squads
                                        val nickName = detailPlayer.nickname
                                        val photo = detailPlayer.image
                                        // A player without squads gets a Position with id -1 and
                                        // empty strings; the same first squad supplies the team
                                        // below, with an all-empty TeamMatch as its fallback.
                                        val position = squads.firstOrNull()?.position ?: Position(-1, "", "", "", "", "", "")

                                        val nameSetup = PlayerName(
                                            photo,
                                            position,
                                            PreferredFoot("",""),
                                            idPlayer,
                                            detailPlayer.name,
                                            nickName,
                                            "",
                                            detailPlayer.slug
                                        )

                                        val squad = squads.firstOrNull()

                                        val team = squad?.team ?: TeamMatch(
                                            "", "", "", "", "", "", "",
                                            Image("", "", "", "", Thumbnails("", "")),
                                            "", "", emptyList(), false, "", "", "", "", "", false
                                        )

                                        // The built entry has no shirt number (-1), empty role,
                                        // nationality and URLs, and isClickable false, and goes
                                        // first through prependPlayer.
                                        prependPlayer(
                                            Player2(
                                                id = idPlayer,
                                                playerName = nameSetup,
                                                shirtNumber = -1,
                                                position = position,
                                                role = Role("","",""),
                                                imageMainUrl = "",
                                                image = photo,
                                                playerType = PersonType.PLAYER,
                                                stats = Any(),
                                                name = detailPlayer.name,
                                                nickname = nickName,
                                                slug = detailPlayer.slug,
                                                teamShieldUrl = "",
                                                nationality = Nationality("","",""),
                                                team = team,
                                                isClickable = false,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        else -> {
                            players.value = emptyList()
                        }
                    }
                }
                is Either.Left -> {
                    players.value = emptyList()
                }
            }

            // Cleared at the end of every path, including the failed and empty ones.
            if (isLoading()) setLoading(false)
        }
    }

    fun getPlayersAndFiltersDataToBottomSheet(
        myCompetitionChosen: Competition?,
        selectedCompetitionSkeleton: CompetitionSkeleton?,
        playerId: String?,
        editionId: String?,
        team: String?,

    ) {
        // Set unconditionally here, unlike getPlayers, which checks the flag first.
        setLoading(true)
        viewModelScope.launch {
            try {
                val jobGetTeams = async {
                    // Cleared first so the sheet never shows the team options of a previously
                    // chosen competition while the new ones load; positions are cleared the same
                    // way.
                    teams.value = null
                    getTeamListCoroutine(this@ComparatorPagePlayersViewModel, myCompetitionChosen, selectedCompetitionSkeleton, editionId.orEmpty())
                }
                val jobGetPosition = async {
                    positions.value = null
                    getPositionsCoroutine(this@ComparatorPagePlayersViewModel, myCompetitionChosen, team.orEmpty())
                }
                // No search, team or position filter is passed, so the requested player may be
                // built from its detail when absent from the page.
                val jobGetPlayers = async { getPlayers(myCompetitionChosen, playerId, null, null, null) }

                jobGetTeams.await()
                jobGetPosition.await()
                jobGetPlayers.await()
            } catch (e: Exception) {
                // Only a fixed message is logged; the exception itself is dropped and the state
                // fields keep whatever the jobs had written.
                AppLogger.log("COMPARATOR ERROR getPlayersAndFiltersDataToBottomSheet")
            } finally {
                // Runs on success and on failure, so the loading flag never stays raised after
                // this coroutine ends.
                setLoading(false)
            }
        }
    }

    fun getPlayer1Name() = player1Name.value
    fun getPlayer2Name() = player2Name.value
    fun getPlayerDetailId() = playerDetailId.value
    fun setLoading(isLoading: Boolean) { loading.value = isLoading }

    /** The choices of the player sheet's filters; null is no filter. */
    val teamFilter = mutableStateOf<String?>(null)
    val positionFilter = mutableStateOf<String?>(null)
    val searchFilter = mutableStateOf<String?>(null)
    /**
     * Both getters hand out the same state objects as teams and positions, so they reflect every
     * later write.
     */
    val teamOptions get() = teams
    val positionOptions get() = positions

    /**
     * Opens a player sheet: the list of the competition, its team and position choices, each
     * ending with the "all" option named by teamLabel / positionLabel.
     */
    fun loadPlayers(
        competition: Competition?,
        competitionSkeleton: CompetitionSkeleton?,
        playerId: String?,
        teamLabel: String,
        positionLabel: String,
    ) = getPlayersAndFiltersDataToBottomSheet(competition, competitionSkeleton, playerId, teamLabel, positionLabel)

    /** Reloads the list with the sheet's current filters, the chosen player first. */
    fun filterPlayers(competition: Competition?, chosen: DetailPlayer?) =
        getPlayers(competition, chosen?.id, searchFilter.value, teamFilter.value, positionFilter.value)
}
