/*
 * Declares the Retrofit contract for a football data service, where each suspend method maps to
 * one GET request and Retrofit builds the implementation at runtime from the annotations. Requests
 * fall into two families. Some use fixed paths under makerapp/msfootball/api/app, resolved against
 * the base URL. Others take a prefix from the caller through the apiClientOrMaster segment. Every
 * call sends the subscription-key query parameter, and most also send a Cache-Control header
 * chosen by the caller. Results come back wrapped in Response, so HTTP error statuses do not
 * throw: callers must check isSuccessful before reading body, while transport failures still
 * surface as exceptions from the suspended call.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.ClubsListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.CompetitionListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionsDto
import com.weldaria.maker.repositories.remote.dto.players.SourceDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalitiesDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsPlayerInfoDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketsDataDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDtoList
import com.weldaria.maker.repositories.remote.dto.teams.TeamsEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ListDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Methods hold no state, so one instance from Retrofit.create can serve every caller, and each
 * call builds its request only from its own arguments. The Kotlin default values in getSquad are
 * filled in by the caller's compiled code before Retrofit sees the call.
 */
interface MsFootballApi {

    /**
     * page[disabled] is sent as the text true or false. The filters map adds one URL-encoded query
     * parameter per entry next to the fixed ones. For example, an entry "filters[0][field]" to "x"
     * is sent as filters[0][field]=x, so callers name the filter slots themselves.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/gameweeks")
    suspend fun getGameWeeksByEdition(
        @Path("editionId") editionId: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<GameWeekListDto>

    /**
     * The game id is placed into the path URL-encoded, unlike the apiClientOrMaster segment used
     * elsewhere. The Cache-Control value is passed through unchanged, so the caller decides per
     * call what the header says.
     */
    @GET("makerapp/msfootball/api/app/v1/games/{id}/ticketing")
    suspend fun getTicketing(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TicketingDto>

    /**
     * Follows the same shape as getTicketing, with the same game id and header rules, but reads
     * the source resource and decodes it as SourceDto.
     */
    @GET("makerapp/msfootball/api/app/v1/games/{id}/source")
    suspend fun getSource(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<SourceDto>

    /**
     * apiClientOrMaster uses encoded = true, so its slashes pass through unescaped. It is joined
     * straight to v1 with no separator. A value of a/b/ with competition 7 gives
     * a/b/v1/competitions/7/editions/current, while a/b would give a/bv1/..., so the value must
     * end with a slash. The same rule holds for every method that uses this segment.
     */
    @GET("{apiClientOrMaster}v1/competitions/{competitionId}/editions/current")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamEditionDto>

    /**
     * Pages are chosen only by page[number] and page[size]; there is no filter map, unlike
     * getFilteredTeams, which hits the same path.
     */
    @GET("{apiClientOrMaster}v1/teams")
    suspend fun getTeams(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("subscription-key") subscriptionKey: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<TeamDtoList>

    /**
     * Fixed v2 path with no caller prefix. The team id alone selects the resource, and it is
     * decoded as a single TeamDto rather than a list.
     */
    @GET("makerapp/msfootball/api/app/v2/teams/{teamId}")
    suspend fun getTeamInfo(
        @Header("Cache-Control") cacheControl: String,
        @Path("teamId") teamId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamDto>

    /**
     * Callers may omit cacheControl, which then sends no-cache, and sort. A null sort is dropped
     * from the query string by Retrofit, so the server receives no sort parameter at all rather
     * than an empty one.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/squad")
    suspend fun getSquad(
        @Header("Cache-Control") cacheControl: String = "no-cache",
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("sort") sort: String? = null,
        @Query("subscription-key") subscriptionKey: String
    ): Response<SquadDto>

    /**
     * Returns the same CompetitionSkeletonDto type as getEditionSkeleton. The two differ only in
     * whether a competition id or an edition id fills the path, so mappers can treat both results
     * alike.
     */
    @GET("makerapp/msfootball/api/app/v2/competitions/{competitionId}/skeleton")
    suspend fun getCompetitionSkeleton(
        @Header("Cache-Control") cacheControl: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<CompetitionSkeletonDto>

    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/skeleton")
    suspend fun getEditionSkeleton(
        @Header("Cache-Control") cacheControl: String,
        @Path("editionId") editionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<CompetitionSkeletonDto>



    /**
     * The two team ids fill the path in the order given. Swapping the arguments produces a
     * different URL, so callers must keep teamAId and teamBId consistent with how they read the
     * response.
     */
    @GET("{apiClientOrMaster}v1/games/h2h/{teamAId}/{teamBId}")
    suspend fun getH2hMatch(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamAId") teamAId: String,
        @Path("teamBId") teamBId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<H2hMatchDto>

    /**
     * The match itself comes from a fixed v2 path, while its stats, lineups, comments and events
     * below go through the caller's apiClientOrMaster prefix. A screen assembling one game may
     * therefore hit two URL families with the same id.
     */
    @GET("makerapp/msfootball/api/app/v2/games/{id}")
    suspend fun getMatch(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<MatchDto>

    @GET("{apiClientOrMaster}v1/games/{id}/stats")
    suspend fun getStatsMatch(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<StatsMatchDto>

    /**
     * sortField is required here and is sent under the query name sort. Unlike getSquad's nullable
     * sort, it can never be omitted from this request.
     */
    @GET("{apiClientOrMaster}v1/games/{id}/lineups")
    suspend fun getTeamLineup(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String,
        @Query("sort") sortField: String
    ): Response<LineupDto>

    /**
     * Uses the same game id and prefix rules as getStatsMatch; only the trailing comments segment
     * and the decoded type differ.
     */
    @GET("{apiClientOrMaster}v1/games/{id}/comments")
    suspend fun getCommentsMatch(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<CommentsMatchDto>

    /**
     * Uses the same game id and prefix rules as getStatsMatch; only the trailing events segment
     * and the decoded type differ.
     */
    @GET("{apiClientOrMaster}v1/games/{id}/events")
    suspend fun getEventsMatch(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<EventsMatchDto>

    /**
     * Builds a single filter triplet at index 0. The parameter named eq carries whatever operator
     * string the caller passes, not a fixed equality. For example, field f, value v and operator o
     * give filters[0][field]=f&filters[0][value]=v&filters[0][operator]=o.
     */
    @GET("makerapp/msfootball/api/app/v1/man-of-the-match")
    suspend fun getQuaviLor(
        @Query("filters[0][field]") field: String,
        @Query("filters[0][value]") value: String,
        @Query("filters[0][operator]") eq: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<QuaviLorPetitionDto>

    /**
     * page[disabled], page[number] and page[size] are all sent together, along with any filters
     * from the map. Callers wanting one unpaged result set pass pageDisabled true and still have
     * to supply numbers for the other two.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/standings")
    suspend fun getClassification(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<ClassificationInfoDto>


    /**
     * Hits the same standings path as getClassification, but with two fixed filter slots instead
     * of a map. Slot 0 has field, value and operator, while slot 1 has only field and value, so no
     * operator is ever sent for the second filter. It has no paging parameters.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/standings")
    suspend fun getClassificationPeltaVio(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("filters[0][field]") nameTeamFilter: String,
        @Query("filters[0][value]") nameTeamFilterValue: String,
        @Query("filters[0][operator]") teamNameFilterOperator: String,
        @Query("filters[1][field]") numberGameWeekFilter: String,
        @Query("filters[1][value]") numberGameWeekFilterValue: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<ClassificationInfoDto>

    /**
     * Shares its path with getTeams but adds a sort and a filter map. It sends page[size] without
     * page[number], so the page returned is whatever the server picks when no number is given.
     */
    @GET("{apiClientOrMaster}v1/teams")
    suspend fun getFilteredTeams(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamDtoList>

    /**
     * The edition id goes into the path after the caller's prefix. Paging works as in getTeams,
     * with both number and size required, and the result is decoded as TeamsEditionDto rather than
     * TeamDtoList.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/teams")
    suspend fun getTeamsByEdition(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamsEditionDto>

    /**
     * Season and competition ids fill the path in that order. The result type matches both
     * getEditionsCurrent overloads, so one mapper can handle the edition from any of the three
     * lookups.
     */
    @GET("{apiClientOrMaster}v1/seasons/{seasonId}/competitions/{competitionId}/edition")
    suspend fun getEditionForClassification(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("seasonId") seasonId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamEditionDto>

    /**
     * Overloads the earlier getEditionsCurrent, which has one fewer String parameter. Kotlin
     * resolves the call by argument count, and since every parameter is a String, named arguments
     * help avoid filling teamId and competitionId in the wrong order.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/editions/current")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") id: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamEditionDto>

    /**
     * Takes no Cache-Control parameter, so this request carries no such header from this
     * interface.
     */
    @GET("{apiClientOrMaster}v1/players/{id}/stats")
    suspend fun getStatsPlayer(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<StatsPlayerInfoDto>

    /**
     * The filter map is the only way to narrow the positions returned; an empty map sends just the
     * subscription key.
     */
    @GET("{apiClientOrMaster}v1/positions")
    suspend fun getPositions(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<PositionsDto>

    /**
     * Requires both page[disabled] and sort. The filter map can add further constraints on the
     * editions listed for the competition.
     */
    @GET("makerapp/msfootball/api/app/v2/competitions/{competitionId}/editions")
    suspend fun getEditionsByCompetition(
        @Path("competitionId") competitionId: String,
        @Query("page[disabled]") disabled: Boolean,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<EditionsListByCompetitionDto>

    /**
     * Fixed v1 path sized by page[size] with no page number. Sort and filters shape the list in
     * the same way as getFilteredTeams.
     */
    @GET("makerapp/msfootball/api/app/v1/competitions")
    suspend fun getCompetitions(
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<CompetitionListDto>

    /**
     * Returns a single CompetitionDto, the same type imported from the games package, and sends no
     * Cache-Control header.
     */
    @GET("makerapp/msfootball/api/app/v2/competitions/{competitionId}")
    suspend fun getCompetitionById(
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<CompetitionDto>


    /**
     * The filter map travels with team and competition ids that are fixed in the path, so
     * filtering only narrows games inside that one team and competition.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/current-gameweek")
    suspend fun getMatchesCurrentGameweek(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<GamesDataInfoDto>


    /**
     * Path parameters are matched by name, not by declaration order. apiClientOrMaster is declared
     * after moduleType yet still fills the first path segment.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/module/{moduleType}")
    suspend fun getGamesByCompetitionAndModule(
        @Header("Cache-Control") cacheControl: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Path("moduleType") moduleType: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") subscriptionKey: String
    ): Response<GamesInfoDto>


    /**
     * Works like getMatchesCurrentGameweek, but it reads previous games with a page[size] limit
     * instead of a filter map, and decodes the same GamesDataInfoDto type.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/previous")
    suspend fun getRecentlyPlayedGames(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") subscriptionKey: String
    ): Response<GamesDataInfoDto>

    /**
     * Uses the same module lookup as getGamesByCompetitionAndModule but without a competition
     * segment, so results cover every competition of the team.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/games/module/{moduleType}")
    suspend fun getGamesByModule(
        @Header("Cache-Control") cacheControl: String,
        @Path("teamId") teamId: String,
        @Path("moduleType") moduleType: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") subscriptionKey: String
    ): Response<GamesInfoDto>

    /**
     * Sends neither a header nor paging parameters. The team-wide variant differs from
     * getGamesWithTicketsByCompetition only by the missing competition segment.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/ticketing")
    suspend fun getGamesWithTickets(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TicketsDataDto>

    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/ticketing")
    suspend fun getGamesWithTicketsByCompetition(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TicketsDataDto>

    /**
     * Takes no arguments beyond the prefix and key, so each call requests the full nationalities
     * list under that prefix.
     */
    @GET("{apiClientOrMaster}v1/nationalities")
    suspend fun getNationalities(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<NationalitiesDto>

    /**
     * Player detail comes from a fixed v2 path, while player stats come from getStatsPlayer under
     * the caller's prefix.
     */
    @GET("makerapp/msfootball/api/app/v2/players/{id}")
    suspend fun getDetailPlayer(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<DetailPlayerDto>

    /**
     * page[number], page[size] and sort are nullable, and any passed as null are left out of the
     * URL. Passing all three as null with an empty map sends only the subscription key.
     */
    @GET("{apiClientOrMaster}v1/players")
    suspend fun getPlayers(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[number]") pageNumber: Int?,
        @Query("page[size]") pageSize: Int?,
        @Query("sort") sort: String?,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<SquadDto>

    /**
     * Offers up to four filter slots as field and value pairs. Null values are dropped
     * individually, so callers fill only the slots they need. Filling a field but leaving its
     * value null sends the field without a matching value.
     */
    @GET("{apiClientOrMaster}v1/competitions/{competitionId}/editions/current/players")
    suspend fun getBelvoTix(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("page[number]") pageNumber: Int,
        @Query("filters[0][field]") field: String?,
        @Query("filters[0][value]") value: String?,
        @Query("filters[1][field]") field1: String?,
        @Query("filters[1][value]") value1: String?,
        @Query("filters[2][field]") field2: String?,
        @Query("filters[2][value]") value2: String?,
        @Query("filters[3][field]") field3: String?,
        @Query("filters[3][value]") value3: String?,
        @Query("subscription-key") subscriptionKey: String
    ): Response<SquadDto>

    /**
     * The team id fills the path after the prefix, and any further narrowing of the stats widget
     * comes only from the filter map.
     */
    @GET("{apiClientOrMaster}v1/teams/{id}/statswidget")
    suspend fun getTeamGarroZa(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<GarroZaDto>

    /**
     * Sends only the prefix, competition id and key. No page parameters are passed, so the
     * response size is left entirely to the server.
     */
    @GET("{apiClientOrMaster}v1/competitions/{id}/editions/current/teams")
    suspend fun getTeamsByCompetitionPaginated(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<TeamDtoList>

    /**
     * Sends exactly one filter triplet at index 0. Operator is required, unlike the second slot in
     * getClassificationPeltaVio.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/teams/stats")
    suspend fun getAccumulatedStats(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("filters[0][field]") field: String,
        @Query("filters[0][value]") value: String,
        @Query("filters[0][operator]") operator: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<AccumulatedStatsInfoDto>

    /**
     * Shares Top10ListDto with getTop10Players, so both team and player rankings decode into one
     * structure.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/teams/rankings")
    suspend fun getTop10Teams(
        @Header("Cache-Control") cacheControl: String,
        @Path("editionId") editionId: String,
        @Query("subscription-key") subscriptionKey: String,
    ): Response<Top10ListDto>

    /**
     * The single filter pair is nullable. Passing both as null requests the rankings unfiltered,
     * since Retrofit omits null query values.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/players/rankings")
    suspend fun getTop10Players(
        @Header("Cache-Control") cacheControl: String,
        @Path("editionId") editionId: String,
        @Query("filters[0][field]") field: String?,
        @Query("filters[0][value]") value: String?,
        @Query("subscription-key") subscriptionKey: String,
    ): Response<Top10ListDto>

    /**
     * page[disabled] is always sent, while a null size or sort is left out. Combined with the
     * filter map, this narrows an edition's games without paging when pageDisabled is true.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/games")
    suspend fun getGamesByEdition(
        @Header("Cache-Control") cacheControl: String,
        @Path("id") id: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @Query("page[size]") size: Int?,
        @Query("sort") sort: String?,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String,
    ): Response<GamesDataInfoDto>

    /**
     * Unlike the other calls that take the caller's prefix, this one appends v2 after it. The
     * prefix must still end with a slash, and both page number and size are required.
     */
    @GET("{apiClientOrMaster}v2/teams/{id}/games")
    suspend fun getCalendarGames(
        @Header("Cache-Control") cacheControl: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") size: Int,
        @Query("subscription-key") subscriptionKey: String,
    ): Response<GamesDataInfoDto>

    /**
     * Returns clubs for one edition, with page[disabled] and sort both required and no filter map.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/teams")
    suspend fun getClubsByEdition(
        @Path("editionId") editionId: String,
        @Query("page[disabled]") disabled: Boolean,
        @Query("sort") sort: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<ClubsListDto>
}
