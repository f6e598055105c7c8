/*
 * Reads rugby teams, single matches and squads from the rugby API, attaching the subscription key
 * from BaseRepository. Every call asks for "no-cache", so results are never served from cache. The
 * three methods share one rule: they return a non-null DTO or throw HttpException, both for error
 * statuses and for successful responses without a body.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsRugbyApi
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDtoList
import retrofit2.HttpException

class RugbyTeamsRepository(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi,
    private val rugbyApi: MsRugbyApi
) : BaseRepository(config) {

    suspend fun getTeamsFiltered(filters: Map<String, String>): TeamDtoList {
        // The filters map is forwarded unchanged as the request's query values; an empty map sends
        // no filters.
        val response = rugbyApi.getTeamsFiltered(
            "no-cache",
            subscriptionKey(),
            filters
        )
        return if (response.isSuccessful) {
            // A successful response with no body is also thrown as HttpException, so callers never
            // receive a null TeamDtoList.
            response.body() ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }
    }

    suspend fun getMatch(id: String): MatchDto {
        val response = rugbyApi.getMatch("no-cache", id, subscriptionKey())
        // This follows the same null-body rule as getTeamsFiltered, written as one expression.
        return if (response.isSuccessful) response.body() ?: throw HttpException(response) else throw HttpException(response)
    }

    suspend fun getSquad(teamId: String): SquadDto {
        // The squad is looked up by team id, not by match id.
        val response = rugbyApi.getSquad("no-cache", teamId, subscriptionKey())
        return if (response.isSuccessful) response.body() ?: throw HttpException(response) else throw HttpException(response)
    }
}
