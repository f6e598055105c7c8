/*
 * Holds the observable state for a competition's matches tab and fills it from use cases in
 * coroutines tied to the view model's lifetime. loadEdition clears the previous edition's matches,
 * skeleton and error, then hands the view model itself to LoadGamesByEditionAction. The club and
 * gameweek lists are each seeded with a single placeholder entry, and fetched items are appended
 * after it only when the response is a non-empty Right. groupMatches buckets games by date plus
 * round and gameweek names, using the rounds in peltaRel, so it returns an empty list until
 * peltaRel is set.
 */
package app.peltarel.matches

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcasters2.BroadcastersListUseCase
import app.carousel.matches.GameWeekRound
import app.carousel.matches.Gameweek
import app.carousel.matches.GamesItem
import app.carousel.params.CompetitionSkeleton
import app.peltarel.GameWeekListByEditionUseCase
import app.peltarel.GetClubsListUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.Team
import app.football.usecase2.EditionSkeletonUseCase
import app.football.usecase2.GamesByEditionUseCase
import app.quavilor.QuaviLorUseCase
import app.zenralor.QuaviLor
import app.mapping2.DateFormatter
import app.stadium.model.Venue
import competition.models.EditionByCompetition
import kotlinx.coroutines.launch
import app.logging.AppLogger
import player.Gender

/**
 * Every state field is a public MutableState, because LoadGamesByEditionAction receives this
 * instance and can write to them directly.
 */
class PeltaRelTabMatchesViewModel(
    val getGameWeekListByEditionUseCase: GameWeekListByEditionUseCase,
    val getClubsListUseCase: GetClubsListUseCase,
    val getGamesByEditionUseCase: GamesByEditionUseCase,
    val getEditionSkeletonUseCase: EditionSkeletonUseCase,
    val getQuaviLorUseCase: QuaviLorUseCase,
    val getBroadcastersListUseCase: BroadcastersListUseCase,
    val session: AppSession
): ViewModel() {
    // Screen states
    val isLoading = mutableStateOf(false)
    // Screen data
    val clubs = mutableStateOf<List<Team>?>(null)
    /**
     * Index 0 is always the synthetic entry from setAllGameWeeks, and fetched gameweeks follow it.
     */
    val gameWeeks = mutableStateOf<List<Gameweek>?>(null)
    val groupedMatches = mutableStateOf<List<GroupedMatchData>?>(null)
    /**
     * groupMatches reads rounds from this value, and loadEdition sets it to null at the start of
     * every load.
     */
    val peltaRel = mutableStateOf<CompetitionSkeleton?>(null)
    // Loading flags
    val isMatchesLoading = mutableStateOf(false)
    /**
     * showLoadingFlags and hideLoadingFlags set this flag together with the other two loading
     * flags.
     */
    val isClubsLoading = mutableStateOf(false)
    val isBroadcastersLoading = mutableStateOf(false)
    // Error
    val errorMessage = mutableStateOf<String?>(null)
    // Man of the Match of the loaded matches, by game id
    val sectionRankings = mutableStateOf<List<QuaviLor>?>(null)

    fun loadEdition(
        editionSelected: EditionByCompetition,
        roundId: String? = null,
        gameweekId: String? = null,
        teamId: String? = null,
        groupId: String? = null
    ) {
        // The resets run synchronously, before the coroutine starts, so the UI never shows the
        // previous edition's groups or error while the new load is running.
        isLoading.value = true
        // isReloading is declared further down, but it is still initialised during construction,
        // before this method can be called.
        isReloading.value = false
        groupedMatches.value = null
        peltaRel.value = null
        errorMessage.value = null

        viewModelScope.launch {
            LoadGamesByEditionAction(
                this@PeltaRelTabMatchesViewModel,
                editionSelected,
                roundId = roundId,
                groupId = groupId,
                gameweekId = gameweekId,
                teamId = teamId,
            )()
        }
    }

    fun hideLoadingFlags() {
        isMatchesLoading.value = false
        isClubsLoading.value = false
        isBroadcastersLoading.value = false
    }

    fun showLoadingFlags() {
        isMatchesLoading.value = true
        isClubsLoading.value = true
        isBroadcastersLoading.value = true
    }

    /**
     * On a Left response the list stays as just the placeholder, and onResponse still runs, so
     * callers are notified on both outcomes.
     */
    fun getClubsByEdition(editionSelected: EditionByCompetition, placeholderName: String, onResponse: () -> Unit) {
        clubs.value = listOf(Team.placeholder(placeholderName))

        viewModelScope.launch {
            val response = getClubsListUseCase.getClubsList(editionSelected.id)
            when (response) {
                is Either.Left -> {
                    onResponse()
                }
                is Either.Right -> {
                    val responseClubs = response.value.data
                    if (!responseClubs.isNullOrEmpty()) {
                        // Missing fields become empty strings, empty lists or blank Venue and
                        // Image objects, so a club with a null team still yields a Team. For
                        // example, 3 clubs give a list of 4 entries, with the placeholder first.
                        clubs.value = clubs.value?.plus(
                            responseClubs.map { club ->
                                // team
                                Team.placeholder(club.team?.name ?: "").copy(
                                    id = club.team?.id ?: "",
                                    shortName = club.team?.shortName ?: "",
                                    nickname = club.team?.nickname ?: "",
                                    displayName = club.team?.displayName ?: "",
                                    venue = club.venue ?: Venue("", "", ""),
                                    shield = club.team?.shield ?: "",
                                    slug = club.team?.slug ?: "",
                                    image = club.team?.image ?: Image("", "", "", "", Thumbnails("", "")),
                                    teamMaster = club.team?.teamMaster ?: "",
                                    streakGame = club.team?.streakGame ?: emptyList(),
                                    webPageUrl = club.team?.webPageUrl ?: "",
                                    facebookUrl = club.team?.facebookUrl ?: "",
                                    twitterUrl = club.team?.twitterUrl ?: "",
                                    instagramUrl = club.team?.instagramUrl ?: "",
                                )
                            }
                        )
                    }
                    onResponse()
                }
            }
        }
    }

    fun getGameWeeksByEdition(
        editionSelected: EditionByCompetition,
        allGameWeeksName: String,
        onResponse: () -> Unit
    ) {
        // The list is reset before fetching, so calling this again does not append a second copy
        // of the fetched gameweeks.
        setAllGameWeeks(allGameWeeksName)
        viewModelScope.launch {
            val response = getGameWeekListByEditionUseCase(editionSelected.id)
            when (response) {
                is Either.Left -> {
                    onResponse()
                }
                is Either.Right -> {
                    val responseGameWeeks = response.value.data
                    if (!responseGameWeeks.isNullOrEmpty()) {
                        // plus builds a new list, and assigning it to the state is what notifies
                        // observers.
                        gameWeeks.value = gameWeeks.value?.plus(responseGameWeeks.toList())
                    }
                    onResponse()
                }
            }
        }
    }

    /**
     * Each match's round is the first round whose gameweeks contain the match's gameweek id. The
     * key is (date, round name, gameweek name) for cup rounds and (date, gameweek name, round
     * name, or "" if no round matches) otherwise. Matches that share a key form one group, and
     * groupBy keeps the order in which each key first appears.
     */
    fun groupMatches(matches: List<GamesItem>): List<GroupedMatchData> {
        return if (peltaRel.value != null) {
            try {
                matches
                    .groupBy { match ->
                        val roundForMatch = peltaRel.value!!.rounds.firstOrNull { round ->
                            round.gameweeks.any { it.id == match.gameweek.id }
                        }
                        val roundType = roundForMatch?.type
                        when (roundType) {
                            "cup" -> {
                                Triple(
                                    DateFormatter.formatFullDate(match.date),
                                    roundForMatch!!.name,
                                    match.gameweek.name
                                )
                            }
                            else -> {
                                Triple(
                                    DateFormatter.formatFullDate(match.date),
                                    match.gameweek.name,
                                    roundForMatch?.name ?: ""
                                )
                            }
                        }
                    }
                    .map { (groupKey, matchesInGroup) ->
                        val roundInfo = peltaRel.value!!.rounds.firstOrNull { round ->
                            round.gameweeks.any { it.id == matchesInGroup.first().gameweek.id }
                        }
                        // Within rounds split into groups, order the matches by the round's group order
                        val sortedMatches = if (roundInfo?.groups != null && roundInfo.groups.isNotEmpty()) {
                            // If no match carries a group id, the round's group order cannot
                            // apply, so the list is kept as it is.
                            val hasGroupInfo = matchesInGroup.any { it.group.id.isNotEmpty() }
                            if (hasGroupInfo) {
                                val matchesByGroupId = matchesInGroup.groupBy { it.group.id }
                                // The round's group list decides the order. For example, groups
                                // [A, B] and matches B1, A1, B2 become A1, B1, B2.
                                roundInfo.groups.flatMap { group -> matchesByGroupId[group.id].orEmpty() }
                            } else {
                                matchesInGroup
                            }
                        } else {
                            matchesInGroup
                        }

                        // Any type other than "cup", including no round found, becomes "table".
                        // The key fields are swapped back so that gameweekName and roundName each
                        // get the right name.
                        when (roundInfo?.type) {
                            "cup" -> {
                                GroupedMatchData(
                                    date = groupKey.first,
                                    gameweekName = groupKey.third,
                                    roundType = "cup",
                                    roundName = groupKey.second,
                                    matches = sortedMatches
                                )
                            }
                            else -> {
                                GroupedMatchData(
                                    date = groupKey.first,
                                    gameweekName = groupKey.second,
                                    roundType = "table",
                                    roundName = groupKey.third,
                                    matches = sortedMatches
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                // Any exception thrown during grouping turns the whole result into an empty list.
                // Only a fixed message is logged, not the exception itself.
                AppLogger.error("COMPETITION HUB - TAB MATCHES - Error when grouping matches")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Replaces the whole list with one entry that has the id "AllGameWeeksId", week 1 and a blank
     * round, so any gameweeks fetched earlier are dropped.
     */
    fun setAllGameWeeks(allGameWeeksName: String) {
        gameWeeks.value = listOf(
            Gameweek(
                id = "AllGameWeeksId",
                name = allGameWeeksName,
                shortName = allGameWeeksName,
                week = 1,
                round = GameWeekRound(
                    id = "",
                    name = "",
                    type = "",
                    groups = emptyList()
                )
            )
        )
    }

    companion object {
        /**
         * Returns false when the edition has no rounds.
         */
        fun hasCupStage(editionSelected: EditionByCompetition): Boolean {
            return editionSelected.rounds.any { round ->
                round.type == "cup"
            }
        }

        fun buildEditionIdFilter(editionSelected: EditionByCompetition): String? {
            // Joins the round ids with commas. For example, rounds r1 and r2 give "r1,r2," and
            // then "r1,r2". With no rounds the string is empty, and the method returns null.
            val filter = editionSelected.rounds.fold("") { acc, round -> "$acc${round.id}," }
            return filter.removeSuffix(",").ifEmpty { null }
        }
    }

    /**
     * Only loadEdition writes this here, setting it to false.
     */
    val isReloading = mutableStateOf(false)

    /**
     * Keeps the cup/table distinction so the header and subtitle can swap which name they show.
     */
    data class GroupedMatchData(
        val date: String,
        val gameweekName: String,
        val roundType: String,
        val roundName: String,
        val matches: List<GamesItem>
    ) {
        // The drawer's names: a group's games, its header line and the line under it.
        val games: List<GamesItem> get() = matches
        // For cups the header shows the round name and the subtitle shows the gameweek name. For
        // table rounds the two are the other way round.
        val round: String get() = if (roundType == "cup") roundName else gameweekName
        val subtitle: String get() = if (roundType == "cup") gameweekName else roundName
    }

    // The drawer reads these through the view model.
    fun hasCupStage(editionSelected: EditionByCompetition) = Companion.hasCupStage(editionSelected)

    fun buildEditionIdFilter(editionSelected: EditionByCompetition) = Companion.buildEditionIdFilter(editionSelected)

    /**
     * Resets the list to only the synthetic entry.
     */
    fun resetGameWeeks(allGameWeeksName: String) = setAllGameWeeks(allGameWeeksName)

    // groupedMatches already holds the groups LoadGamesByEditionAction built.
    @JvmName("groupMatchesGrouped")
    fun groupMatches(groups: List<GroupedMatchData>): List<GroupedMatchData> = groups
}
