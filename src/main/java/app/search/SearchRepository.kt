package app.search

import app.util2.BaseRepository
import app.config2.RepositoryConfig
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import qx.i_2

class SearchRepository(
    config: RepositoryConfig,
    val api: MsContentApi
) : BaseRepository(config) {

    suspend fun getSearch(contentType: String, query: String, includeMatchLinks: Boolean): SearchDto {
        val filters = mutableListOf<FilterDto>()
        filters.add(FilterDto(name="query", value=query))
        // An empty contentType sends no type filter, but the query filter is always sent, even
        // when empty.
        if (contentType.isNotEmpty()) {
            filters.add(FilterDto(name="type", value=contentType))
        }
        val response =  api.getSearch(
            booleanParam(includeMatchLinks),
            getLanguageCode(),
            null,
            null,
            filters.encodeQueryMap()
        )

        // A null body throws even when c() passes, so callers never receive null.
        if (response.a.c() && response.b != null)
            return response.b!!
        else throw i_2(response)
    }
}
