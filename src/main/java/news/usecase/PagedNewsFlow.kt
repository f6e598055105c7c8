/*
 * Turns a flow of paged news DTOs into a flow of paged News by wrapping the downstream collector,
 * so each emitted page is mapped before it is passed on.
 */
package news.usecase

import androidx.paging.PagingData
import androidx.paging.map
import mappers.toNewsItem
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import news.News
import news.NewsType

class PagedNewsFlow(
    private val source: Flow<PagingData<NewsDto>>
) : Flow<PagingData<News>> {
    override suspend fun collect(collector: FlowCollector<PagingData<News>>) {
        // Pages are mapped only while the flow is collected, and each call to collect collects the
        // source again.
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<PagingData<News>>
    ) : FlowCollector<PagingData<NewsDto>> {
        override suspend fun emit(value: PagingData<NewsDto>) {
            // Maps every item of the page to its list representation
            downstream.emit(value.map { toNewsItem(it, NewsType.LIST) })
        }
    }
}
