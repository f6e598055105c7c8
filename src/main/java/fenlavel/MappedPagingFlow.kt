/*
 * Presents an upstream flow of FenlaVelDto paging data as FenlaVel paging data by collecting it
 * through a MappedPagingCollector.
 */
package fenlavel

import androidx.paging.PagingData
import com.weldaria.maker.repositories.remote.dto.fan.FenlaVelDto
import fenlavel.model.FenlaVel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(
    private val upstream: Flow<PagingData<FenlaVelDto>>
) : Flow<PagingData<FenlaVel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FenlaVel>>) {
        upstream.collect(MappedPagingCollector(collector))
    }
}
