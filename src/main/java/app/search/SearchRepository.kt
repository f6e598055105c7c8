/*
 * Runs a content search through MsContentApi. It turns the query and an optional type into encoded
 * filters, then returns the parsed body or throws HttpException.
 */
package app.search

import app.util2.BaseRepository
import app.config2.RepositoryConfig
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import retrofit2.HttpException

class SearchRepository(
    config: RepositoryConfig,
    val api: MsContentApi
) : BaseRepository(config) {

    suspend fun getSearch(contentType: String, query: String, includeMatchLinks: Boolean): SearchDto {
        val filters = mutableListOf<FilterDto>()
        filters.add(FilterDto(field="query", value=query))
        // An empty contentType adds no type filter, so getSearch("", "abc", false) sends the
        // single filter query=abc.
        if (contentType.isNotEmpty()) {
            filters.add(FilterDto(field="type", value=contentType))
        }
        // includeMatchLinks only affects the cache-control value sent with the request.
        val response =  api.getSearch(
            cacheControl(includeMatchLinks),
            subscriptionKey(),
            null,
            null,
            filters.encodeQueryMap()
        )

        // A null body throws even when isSuccessful passes, so callers never receive null.
        if (response.raw().isSuccessful && response.body() != null)
            return response.body()!!
        else throw HttpException(response)
    }
}
