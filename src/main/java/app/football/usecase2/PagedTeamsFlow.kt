/*
 * A Flow that collects the TeamEditionDto paging stream and re-emits each PagingData with every
 * item mapped to a TeamEdition via mapEdition.
 */
package app.football.usecase2

import androidx.paging.PagingData
import androidx.paging.map
import app.mappers.mapEdition
import app.football.players.TeamEdition
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedTeamsFlow(
    private val upstream: Flow<PagingData<TeamEditionDto>>,
) : Flow<PagingData<TeamEdition>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TeamEdition>>) {
        // Each collect starts a new collection of upstream.
        upstream.collect { pagingData ->
            collector.emit(pagingData.map { it.mapEdition() })
        }
    }
}
