/*
 * Turns a flow of paged team-edition DTOs into a flow of domain TeamEdition pages. Nothing happens
 * until collect runs. Each upstream page then passes through PagedTeamsCollector, which maps it
 * and emits it downstream.
 */
package app.football.usecase2

import androidx.paging.PagingData
import androidx.paging.map
import app.football.players.TeamEdition
import app.mappers.mapEdition
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedTeamsFlow2(
    private val upstream: Flow<PagingData<TeamEditionDto>>
) : Flow<PagingData<TeamEdition>> {

    /**
     * Collects the upstream pages and maps every team edition they hold to [TeamEdition].
     */
    override suspend fun collect(collector: FlowCollector<PagingData<TeamEdition>>) {
        // Each collect call subscribes upstream again, with a new collector wrapping that caller's
        // downstream.
        upstream.collect(PagedTeamsCollector(collector))
    }

    class PagedTeamsCollector(
        private val downstream: FlowCollector<PagingData<TeamEdition>>
    ) : FlowCollector<PagingData<TeamEditionDto>> {
        override suspend fun emit(value: PagingData<TeamEditionDto>) {
            downstream.emit(value.map { it.mapEdition() })
        }
    }
}
