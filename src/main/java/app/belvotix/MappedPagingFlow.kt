/*
 * Adapts a flow of paged player DTOs into a flow of paged Player2 values, converting every item
 * with mapPlayer. Collecting this flow collects the source, and the inner collector maps each
 * emitted PagingData before handing it downstream.
 */
package app.belvotix

import androidx.paging.PagingData
import androidx.paging.map
import app.football.players.Player2
import app.mapper3.mapPlayer
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedPagingFlow(
    private val source: Flow<PagingData<PlayerDto>>,
) : Flow<PagingData<Player2>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Player2>>) {
        // The wrapper keeps no state, so each collection of this flow starts a separate collection
        // of the source.
        source.collect(MappedPagingCollector(collector))
    }

    private class MappedPagingCollector(
        private val collector: FlowCollector<PagingData<Player2>>
    ) : FlowCollector<PagingData<PlayerDto>> {
        override suspend fun emit(value: PagingData<PlayerDto>) {
            collector.emit(value.map { it.mapPlayer() })
        }
    }
}
