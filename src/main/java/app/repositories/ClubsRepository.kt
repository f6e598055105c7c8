/*
 * Loads football competition, edition, team and game data from MsFootballApi. Six suspend methods
 * share one pattern: get a key, call the api, then return body() when the raw response succeeded
 * and the body is non-null, otherwise throw retrofit2.HttpException(response). Two of them also
 * pick a path prefix by comparing source with AccessMode.MASTER.type, the same test
 * resolveSourceId uses, so the master key always travels with the master prefix.
 * getTeamsPagingFlow instead hands the key and api to TeamsEditionPagingSource inside a Pager.
 * Apart from config and api, no state is shared between calls.
 */
package app.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.config2.AccessMode
import app.config2.RepositoryConfig
import app.paging.TeamsEditionPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDtoList
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto

class ClubsRepository(
    config: RepositoryConfig,
    private val api: MsFootballApi
) : BaseRepository(config) {

    suspend fun getCompetitionSkeleton(competitionId: String): CompetitionSkeletonDto {
        // The key is fetched on every call rather than kept in a field, so each request uses
        // whatever subscriptionKey() returns at that moment.
        val validateBusinessId: String = subscriptionKey()
        val response = api.getCompetitionSkeleton(
            "no-cache",
            competitionId,
            validateBusinessId
        )

        // A success flag with a null body still counts as failure and throws whatever retrofit2.HttpException
        // builds from the response.
        return if (response.raw().isSuccessful && response.body() != null) {
            // body() is read a second time; the non-null check in the condition is what keeps this
            // !! from throwing.
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Same flow as getCompetitionSkeleton, but takes an edition id and hits the edition endpoint;
     * the result type is the same CompetitionSkeletonDto.
     */
    suspend fun getEditionSkeleton(editionsId: String): CompetitionSkeletonDto {
        val validateBusinessId: String = subscriptionKey()
        val response = api.getEditionSkeleton(
            "no-cache",
            editionsId,
            validateBusinessId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    suspend fun getEditionsCurrent(source: String, editionsId: String): TeamEditionDto {
        // Example: source equal to AccessMode.MASTER.type yields config.genericSubscriptionKey
        // here and the msmasterfootball prefix below; any other string yields subscriptionKey()
        // and the msfootball prefix.
        val sourceId = resolveSourceId(source)

        val otherApi =
            if (source == AccessMode.MASTER.type) "makerapp/msmasterfootball/api/app/" else "makerapp/msfootball/api/app/"

        val response = api.getEditionsCurrent(
            "no-cache",
            otherApi,
            editionsId,
            sourceId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Here source is not passed to resolveSourceId and picks no prefix; it is sent as the sort
     * parameter, while the key always comes from subscriptionKey().
     */
    suspend fun getGamesByEditionAndSource(
        editionId: String,
        filters: Map<String, String>,
        source: String?,
        pageSize: Int?
    ): GamesDataInfoDto {

        val validateBusinessId: String = subscriptionKey()

        // pageDisabled is always true here, the nullable pageSize is forwarded unchanged as size,
        // and filters go as a map.
        val response = api.getGamesByEdition(
            cacheControl = "no-cache",
            id = editionId,
            pageDisabled = true,
            size = pageSize,
            sort = source, // Passed directly as parameter
            filters = filters,
            subscriptionKey = validateBusinessId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Only an exact match with AccessMode.MASTER.type selects the generic key; any other
     * value, empty included, falls back to subscriptionKey().
     */
    fun resolveSourceId(source: String): String {

        return if (source == AccessMode.MASTER.type) {
            this.config.genericSubscriptionKey
        } else {
            this.subscriptionKey()
        }
    }

    suspend fun getTeamInfo(teamId: String): TeamDto {

        val validateBusinessId: String = subscriptionKey()

        val response = api.getTeamInfo(
            cacheControl = "no-cache",
            teamId = teamId,
            subscriptionKey = validateBusinessId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    suspend fun getTeamsByCompetitionAndSource(competitionId: String, source: String): TeamDtoList {

        val sourceId = resolveSourceId(source)

        val otherApi =
            if (source == AccessMode.MASTER.type) "makerapp/msmasterfootball/api/app/" else "makerapp/msfootball/api/app/"

        // Unlike the other calls in this class, no cache-control value is sent; only the prefix,
        // competition id and resolved key are passed, and one TeamDtoList comes back.
        val response = api.getTeamsByCompetitionPaginated(
            otherApi,
            competitionId,
            sourceId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Not suspend and makes no request itself: it builds a Pager and returns its flow, so loading
     * starts only when a collector subscribes, and onError is handed on to each paging source.
     */
    fun getTeamsPagingFlow(
        source: String,
        editionId: String,
        onError: (UiError) -> Unit
    ) = run {

        // Shared by PagingConfig and TeamsEditionPagingSource so both agree on page size;
        // prefetchDistance becomes (10 * 1.5f).toInt() = 15.
        val myPageSize = 10

        // Paging builds a fresh TeamsEditionPagingSource from this factory on each invalidation, so
        // resolveSourceId runs again and onError is forwarded to every new source.
        Pager(
            config = PagingConfig(
                pageSize = myPageSize,
                prefetchDistance = (myPageSize * 1.5f).toInt()
            ),
            pagingSourceFactory = {
                TeamsEditionPagingSource(
                    pageSize = myPageSize,
                    source = source,
                    editionId = editionId,
                    subscriptionKey = resolveSourceId(source),
                    msFootballApi = api,
                    onError = { uiError ->
                        onError(uiError)
                    }
                )
            }
        ).flow
    }

}
