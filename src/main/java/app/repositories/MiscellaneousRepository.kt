/*
 * Wraps two broadcaster lookups on MsMiscellaneousApi, each sending "no-cache" and
 * subscriptionKey() from BaseRepository along with the caller's arguments. Both methods follow one
 * pattern: a successful, non-null body is returned, and any other response becomes an
 * HttpException, so callers get either a DTO or a throw.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersMatchResponseDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersResponseDto
import retrofit2.HttpException

class MiscellaneousRepository(
    config: RepositoryConfig,
    val api: MsMiscellaneousApi,
) : BaseRepository(config) {

    /**
     * Returns body() only if it is non-null and raw().isSuccessful holds; otherwise throws HttpException carrying the whole
     * response.
     */
    suspend fun getBroadcasters(skim: String, match: String): BroadcastersResponseDto {
        // skim and match are forwarded in that order, ahead of the subscription key, with no
        // checks on their values.
        val response = api.getBroadcasters("no-cache", skim, match, subscriptionKey())
        response.body()?.let { body ->
            if (response.raw().isSuccessful) return body
        }
        throw HttpException(response)
    }

    /**
     * Never returns null: a null body() throws.
     */
    suspend fun getBroadcastersList(matchId: String, field: Map<String, String>): BroadcastersMatchResponseDto {
        // field is forwarded unchanged after the subscription key, so this method adds no entries
        // of its own to it.
        val response = api.getBroadcastersList("no-cache", matchId, subscriptionKey(), field)
        response.body()?.let { body ->
            if (response.raw().isSuccessful) return body
        }
        throw HttpException(response)
    }
}
