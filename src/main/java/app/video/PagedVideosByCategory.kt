/*
 * Adapts a flow of paged video DTOs into a flow of paged model videos. Collecting it collects the
 * upstream through a wrapper collector, which maps each page before forwarding it, so no work
 * happens until a caller collects.
 */
package app.video

import androidx.paging.PagingData
import androidx.paging.map
import app.mappers.DtoMappers.toVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedVideosByCategory(
    private val upstream: Flow<PagingData<com.weldaria.maker.repositories.remote.dto.video.VideoDto>>
) : Flow<PagingData<app.football.model.Video>> {

    override suspend fun collect(collector: FlowCollector<PagingData<app.football.model.Video>>) {
        upstream.collect(PagedVideosCollector(collector))
    }

    private class PagedVideosCollector(
        private val collector: FlowCollector<PagingData<app.football.model.Video>>
    ) : FlowCollector<PagingData<com.weldaria.maker.repositories.remote.dto.video.VideoDto>> {

        override suspend fun emit(value: PagingData<com.weldaria.maker.repositories.remote.dto.video.VideoDto>) {
            // Paging's map converts every item of the page to a Video before the page is
            // re-emitted.
            val mappedData = value.map { it.toVideo() }
            collector.emit(mappedData)
        }
    }

}
