/*
 * Fetches one page of upcoming events from the miscellaneous API with caching disabled and the
 * repository's subscription key, returning the decoded body or failing with an HTTP error.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.events.NextEventsDto
import retrofit2.HttpException

class NextEventsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi
) : BaseRepository(config) {
    suspend fun loadNextEvents(page: Int, category: String, filters: Map<String, String>, sort: String): NextEventsDto {
        val response = miscellaneousApi.getNextEvents(
            cache = "no-cache",
            beginDate = category,
            endDate = sort,
            filters = filters,
            pageSize = page,
            sk = subscriptionKey()
        )
        // A successful response whose body is null also ends in HttpException, so callers never
        // receive null.
        return response.body()?.takeIf {
            response.isSuccessful
        } ?: throw HttpException(response)
    }
}
