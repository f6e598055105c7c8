package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersResponseDto
import qx.i_2

class MiscellaneousRepository(
    config: RepositoryConfig,
    private val api: MsMiscellaneousApi,
) : BaseRepository(config) {

    /**
     * Returns b only if it is non-null and a.c() holds; otherwise throws i_2 carrying the whole
     * response.
     */
    suspend fun getBroadcasters(skim: String, match: String): BroadcastersResponseDto {
        val response = api.getBroadcasters("no-cache", skim, match, language())
        response.b?.let { body ->
            if (response.a.c()) return body
        }
        throw i_2(response)
    }

    /**
     * Declared Any?, yet never returns null: a null b throws.
     */
    suspend fun getBroadcastersList(matchId: String, field: Map<String, String>): Any? {
        val response = api.getBroadcastersList("no-cache", matchId, language(), field)
        response.b?.let { body ->
            if (response.a.c()) return body
        }
        throw i_2(response)
    }
}
