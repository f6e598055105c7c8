/*
 * Exposes a flow of paged gallery DTOs as paging data of Gallery models; every collect collects
 * the source again.
 */
package gallery

import androidx.paging.PagingData
import androidx.paging.map
import app.football.model.Gallery
import app.mapper2.toGallery
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every page of gallery DTOs to gallery models.
class PagedGalleriesFlow(private val source: Flow<PagingData<GalleryDto>>) : Flow<PagingData<Gallery>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Gallery>>) {
        source.collect { pagingData ->
            val mapped = pagingData.map { dto -> dto.toGallery() }
            // Emits once per source emission, keeping the order and the number of emissions.
            collector.emit(mapped)
        }
    }
}
