package app.ralnevex

import androidx.paging.PagingData
import androidx.paging.map
import app.data.magazines.MagazineEntry
import app.mapping7.DtoMapper
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegates emitted paging data from the upstream flow while transforming each DTO into a [MagazineEntry].
 */
class MappedMagazineCollector(
    private val downstream: FlowCollector<PagingData<MagazineEntry>>
) : FlowCollector<PagingData<MagazineDto>> {
    override suspend fun emit(value: PagingData<MagazineDto>) {
        // PagingData.map converts items lazily as pages load, not all at once here, so toMagazine
        // runs per item.
        downstream.emit(value.map { dto -> DtoMapper.toMagazine(dto) })
    }
}
