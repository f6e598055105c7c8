/*
 * Turns a paging flow of game DTOs into a flow of GamesItem pages. Each page the upstream emits is
 * mapped item by item with toGameItem and then emitted again.
 */
package app.football.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.carousel.matches.GamesItem
import app.mapping5.toGameItem
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(

    private val upstream: Flow<PagingData<GamesItemDto>>,

    ) : Flow<PagingData<GamesItem>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<GamesItem>>
    ) {
        // The upstream is collected once for each collection of this flow, so nothing runs until a
        // collector subscribes.
        upstream.collect {

            collector.emit(
                it.map { t -> t.toGameItem() }

            )
        }
    }
}
