package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import retrofit2.HttpException

class NextEventsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi
) : BaseRepository(config) {
    suspend fun loadNextEvents(page: Int, category: String, filters: Map<String, List<String>>, sort: String): NextEventsResponse {
        // "no-cache" asks for a fresh page instead of a cached one.
        val response = miscellaneousApi.getNextEvents(
            cacheControl = "no-cache",
            category = category,
            sort = sort,
            filters = filters,
            page = page,
            language = locale
        )
        // A failed status throws HttpException even when a body is present, and so does a null
        // body on success, so callers never get null.
        return response.body()?.takeIf {
            response.isSuccessful
        } ?: throw HttpException(response)
    }
}
