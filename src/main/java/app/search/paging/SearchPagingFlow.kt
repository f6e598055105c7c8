/*
 * Turns a flow of paged search DTOs into a flow of paged list entries. Each collect call collects
 * src again. Every PagingData that src emits is transformed with PagingData.map, which applies
 * SearchDtoMapper to each item, and is then passed downstream in the same order.
 */
package app.search.paging

import androidx.paging.PagingData
import androidx.paging.map
import app.ui.item.ListEntry
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// ------------------------------
// Decorador de Flow: PagingData<SearchInfoDto> → PagingData<ListEntry>
// ------------------------------


class SearchPagingFlow(
    private val src: Flow<PagingData<SearchInfoDto>>
) : Flow<PagingData<ListEntry>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ListEntry>>) {
        src.collect(object : FlowCollector<PagingData<SearchInfoDto>> {
            override suspend fun emit(value: PagingData<SearchInfoDto>) {
                // Aquí se aplica el mapper sin tocar el paginador original.
                val mapped = value.map { dto: SearchInfoDto ->
                    SearchDtoMapper(dto).map()
                }
                collector.emit(mapped)
            }
        })
    }
}
