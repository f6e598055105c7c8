/*
 * Acts as a factory function for paged player lists of one competition and season. Each call wires
 * the repository's subscription key, API and path with the given filters into a new
 * BelvoTixPagingSource, and errors are forwarded to onResult.
 */
package app.repositories

import app.belvotix.ClickForwardingLambda
import androidx.paging.PagingSource
import app.paging.BelvoTixPagingSource
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.FilterDto

internal class FilteredTeamsFactory(
    val repository: FootballRepository,
    val competitionId: String,
    val seasonId: String,
    val filters: ArrayList<FilterDto>,
    val onResult: ClickForwardingLambda
) : () -> PagingSource<Int, PlayerDto> {
    /**
     * Each invoke returns a new source, since Paging needs a fresh PagingSource after every
     * invalidation.
     */
    override fun invoke(): BelvoTixPagingSource {
        return BelvoTixPagingSource(
            subscriptionKey = repository.subscriptionKey(),
            seasonId = repository.apiPathFor(competitionId),
            competitionId = seasonId,
            msFootballApi = repository.api,
            filters = filters,
            onError = onResult
        )
    }
}
