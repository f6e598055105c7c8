package app.ralnevex

import androidx.paging.PagingData
import app.data.magazines.MagazineEntry
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream paging flow by converting [MagazineDto] instances contained within PagingData to [MagazineEntry].
 */
class MappedMagazineFlow(
    private val upstream: Flow<PagingData<MagazineDto>>
) : Flow<PagingData<MagazineEntry>> {
    /**
     * Each collect of this flow runs one collection of upstream, so mapping happens per collector.
     */
    override suspend fun collect(
        collector: FlowCollector<PagingData<MagazineEntry>>
    ) {
        // Wrapping the collector maps every upstream emission before the downstream collector sees
        // it.
        upstream.collect(MappedMagazineCollector(collector))
    }
}
