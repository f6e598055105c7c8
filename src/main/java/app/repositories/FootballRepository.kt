/*
 * Wraps the football remote API so that callers get decoded response bodies instead of raw HTTP
 * responses. Most methods pick a URL prefix through apiPathFor from a mode string, make one
 * suspend call on api, and pass the language code as the last argument. Each method then checks
 * the response: a failed status or a null body becomes an HttpException, and otherwise the body,
 * or for two methods its data field, is returned. Some classification and club methods also throw
 * MessageException when the returned list is empty. The class keeps no state of its own, so its
 * methods can be called in any order.
 */
package app.repositories

import app.config2.AccessMode
import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import retrofit2.HttpException

/**
 * config is passed on to BaseRepository, which supplies languageCode(). api is a public val, so
 * callers can also reach the raw API directly.
 */
class FootballRepository(
    config: RepositoryConfig,
    val api: MsFootballApi,
) : BaseRepository(config) {

    /**
     * Only an exact match with AccessMode.MASTER.type selects the master prefix. Any other string,
     * including "client", null-defaulted callers or a mistyped mode, falls back to the client
     * prefix; for example, apiPathFor("client") returns "makerapp/msfootball/api/app/".
     */
    fun apiPathFor(mode: String) =
        if (mode == AccessMode.MASTER.type) "makerapp/msmasterfootball/api/app/"
        else "makerapp/msfootball/api/app/"

    // --- Players ---

    suspend fun getPlayers(mode: String, query: String, page: Int?, pageSize: Int?, filters: Map<String, String>) =
        api.getPlayers(apiPathFor(mode), page, pageSize, query, filters, languageCode())
            .let { response ->
                val body = response.body()
                // A non-successful status and a successful response with no body are handled the
                // same way: both throw HttpException built from the response. Callers therefore
                // catch one exception type, and the returned value is never null.
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * The client prefix is hard-coded here, so the squad always comes from the client path
     * whatever mode the caller is in; getSquadBySource is the mode-aware variant.
     */
    suspend fun getSquad(teamId: String) =
        api.getSquad(apiClientOrMaster = "makerapp/msfootball/api/app/", teamId = teamId, subscriptionKey = languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * edition is sent as the sort argument, and a null edition is passed through unchanged.
     */
    suspend fun getSquadBySource(mode: String, edition: String?, teamId: String) =
        api.getSquad(apiClientOrMaster = apiPathFor(mode), teamId = teamId, sort = edition, subscriptionKey = languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * Unlike most calls, this one takes no path prefix; only the "no-cache" value, the player id
     * and the language code are sent.
     */
    suspend fun getDetailPlayerBySource(playerId: String) =
        api.getDetailPlayer("no-cache", playerId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getPositions(mode: String, filters: Map<String, String>) =
        api.getPositions(apiPathFor(mode), filters, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                // Returns only body.data, not the whole body, so callers of getPositions and
                // getNationalities never see the wrapper's other fields.
                body.data
            }

    suspend fun getNationalities(mode: String) =
        api.getNationalities(apiPathFor(mode), languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body.data
            }

    // --- Matches / Games ---

    suspend fun getMatchesCurrentGameweek(edition: String, gameweek: String, mode: String, filters: Map<String, String>) =
        api.getMatchesCurrentGameweek("no-cache", apiPathFor(mode), edition, gameweek, filters, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * Mode is not a parameter here: the client prefix and the constant 4 are always sent, and the
     * same holds for getGamesByCompetitionAndModule below.
     */
    suspend fun getGamesBySourceAndModule(source: String, module: String) =
        api.getGamesByModule("no-cache", source, module, apiPathFor("client"), 4, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getGamesByCompetitionAndModule(competition: String, edition: String, module: String) =
        api.getGamesByCompetitionAndModule("no-cache", competition, edition, module, apiPathFor("client"), 4, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getRecentlyPlayedGames(mode: String, competition: String, team: String, count: Int) =
        api.getRecentlyPlayedGames("no-cache", apiPathFor(mode), competition, team, count, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * The endpoint is chosen by competition: null calls getGamesWithTickets, and a value calls the
     * by-competition variant. A null accessMode defaults to "client", so getGamesWithTickets(null,
     * "e1", null) hits the client prefix without a competition filter.
     */
    suspend fun getGamesWithTickets(accessMode: AccessMode?, edition: String, competition: String?) =
        (if (competition == null)
            api.getGamesWithTickets(apiPathFor(accessMode?.type ?: "client"), edition, languageCode())
        else
            api.getGamesWithTicketsByCompetition(apiPathFor(accessMode?.type ?: "client"), edition, competition, languageCode()))
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getTicketing(gameId: String) =
        api.getTicketing("no-cache", gameId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    // --- Match stats / detail ---

    suspend fun getMatch(matchId: String) =
        api.getMatch("no-cache", matchId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getStatsMatch(matchId: String, mode: String) =
        api.getStatsMatch("no-cache", apiPathFor(mode), matchId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getEventsMatch(matchId: String, mode: String) =
        api.getEventsMatch("no-cache", apiPathFor(mode), matchId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getCommentsMatch(matchId: String, mode: String) =
        api.getCommentsMatch("no-cache", apiPathFor(mode), matchId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * The sort field list sent to getTeamLineup is fixed, so every caller gets the lineup in the
     * same order.
     */
    suspend fun getTeamLineUp(matchId: String, mode: String) =
        api.getTeamLineup("no-cache", apiPathFor(mode), matchId, languageCode(), "-starting,formationPlaceSecondary,shirtNumber")
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getH2hMatch(mode: String, teamId: String, opponentId: String) =
        api.getH2hMatch("no-cache", apiPathFor(mode), teamId, opponentId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * The literal strings "gameId" and "in" are sent with every call; only gameId varies.
     */
    suspend fun getQuaviLor(gameId: String) =
        api.getQuaviLor("gameId", gameId, "in", languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    // --- Stats ---

    suspend fun getTeamGarroZa(teamId: String, mode: String, filters: Map<String, String>) =
        api.getTeamGarroZa("no-cache", apiPathFor(mode), teamId, filters, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * getAccumulatedStats always sends the fixed strings "team" and "in", so the team id and
     * edition are the only caller-controlled filters.
     */
    suspend fun getAccumulatedStats(mode: String, teamId: String, edition: String) =
        api.getAccumulatedStats("no-cache", apiPathFor(mode), teamId, "team", edition, "in", languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    // --- Classification ---

    suspend fun getClassificationBySource(source: String, filters: Map<String, String>, allowEmpty: Boolean) =
        api.getClassification("no-cache", source, true, 1, 100, filters, languageCode())
            .let { response ->
                val body = response.body()
                // getClassification always receives true, 1 and 100 as fixed arguments; only the
                // source and filters vary per call.
                if (!response.isSuccessful || body == null) throw HttpException(response)
                // With allowEmpty false, a non-null but empty data list throws MessageException
                // with the classification empty message. A null data list is not rejected and the
                // body is returned. For example, data = [] throws, data = null returns the body.
                if (!allowEmpty) {
                    val data = body.data
                    if (data != null && data.isEmpty()) {
                        throw MessageException(EmptyMessage.CLASSIFICATION.getMessage())
                    }
                }
                body
            }

    suspend fun getClassificationPeltaVioBySource(competition: String, teamId: String, gameweek: String) =
        api.getClassificationPeltaVio("no-cache", competition, "team", teamId, "in", "gameweek", gameweek, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                val data = body.data
                // Unlike getClassificationBySource, there is no allowEmpty switch: an empty
                // non-null list always throws, while null data still passes through.
                if (data != null && data.isEmpty()) {
                    throw MessageException("Classification match center is empty")
                }
                body
            }

    // --- Top 10 ---

    suspend fun getTop10Players(competition: String, teamId: String?) =
        api.getTop10Players("no-cache", competition, if (teamId != null) "team" else null, teamId, languageCode())
            .let { response ->
                val body = response.body()
                // The call above sends "team" only when teamId is non-null. With teamId null, both
                // the type and the id are null, so the request has no team filter and the top 10
                // covers the whole competition.
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getTop10Teams(competition: String) =
        api.getTop10Teams("no-cache", competition, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    // --- Competitions / editions / teams ---

    suspend fun getCompetitions(type: String, filters: Map<String, String>) =
        api.getCompetitions(100, type, filters, languageCode())
            .let { response ->
                val body = response.body()
                // The fixed 100 is always sent with the type and filters; it does not depend on
                // any parameter.
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getCompetitionById(competitionId: String) =
        api.getCompetitionById(competitionId, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * Null competition or edition ids are sent as "" rather than left out, so the API always
     * receives both arguments.
     */
    suspend fun getEditionsCurrent(accessMode: AccessMode?, competitionId: String?, editionId: String?) =
        api.getEditionsCurrent("no-cache", apiPathFor(accessMode?.type ?: "client"), competitionId ?: "", editionId ?: "", languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * An empty filter map and true are always sent, and no path prefix is used, so mode has no
     * effect on game weeks.
     */
    suspend fun getGameWeeksByEdition(editionId: String) =
        api.getGameWeeksByEdition(editionId, true, emptyMap(), languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getTeamsByEdition(mode: String, edition: String, page: Int, pageSize: Int) =
        api.getTeamsByEdition("no-cache", apiPathFor(mode), edition, page, pageSize, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    /**
     * The constant 150 is always sent, whatever mode or competition the caller passes.
     */
    suspend fun getFilteredTeams(mode: String, competition: String, filters: Map<String, String>) =
        api.getFilteredTeams("no-cache", apiPathFor(mode), 150, competition, filters, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getEditionsByCompetition(competitionId: String, edition: String, filters: Map<String, String>) =
        api.getEditionsByCompetition(competitionId, true, edition, filters, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                body
            }

    suspend fun getClubsListByEdition(edition: String, competition: String) =
        api.getClubsByEdition(edition, true, competition, languageCode())
            .let { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                // Two failure messages are kept apart: null data throws a generic clubs-list
                // error, while an empty list throws the competition-hub clubs message from
                // EmptyMessage.
                if (body.data == null) {
                    throw MessageException("Error getting clubs list")
                }
                // This check runs only after the null case has thrown, so it sees non-null data;
                // an empty list rejects the response.
                if (body.data != null && body.data!!.isEmpty()) {
                    throw MessageException(EmptyMessage.COMPETITION_HUB_CLUBS.getMessage())
                }
                // A body returned from here has passed the status, null-body, null-data and
                // empty-data checks, so callers can treat the clubs list as non-empty.
                body
            }
}
