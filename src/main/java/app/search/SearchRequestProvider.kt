/*
 * Builds a fresh SearchCustomPagingSource on every invocation and hands it the query, the filters,
 * the repository's subscription key and API, and the cache-control value chosen by enabled.
 */
package app.search

import app.paging.SearchCustomPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto

class SearchRequestProvider(
    private val query: String,
    private val repository: SearchRepository,
    private val enabled: Boolean,
    private val filters: ArrayList<FilterDto>
) : () -> SearchCustomPagingSource {
    /**
     * Every paging source gets this same page size.
     */
    private val pageSize = 10

    override fun invoke(): SearchCustomPagingSource {
        return SearchCustomPagingSource(query, pageSize, repository.subscriptionKey(), BaseRepository.cacheControl(enabled), filters, repository.api)
    }
}
