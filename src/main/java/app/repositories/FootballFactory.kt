/*
 * Acts as a factory function for a competition's paged calendar games. Each call builds a new
 * CalendarGamesPagingSource from the repository's subscription key and API, and it reports errors
 * to onResult.
 */
package app.repositories

import app.football.usecase.ItemConsumer
import app.paging.CalendarGamesPagingSource
import androidx.paging.PagingSource
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto

class FootballFactory(
    private val repository: FootballRepository,
    private val competitionId: String,
    private val onResult: ItemConsumer
) : () -> PagingSource<Int, GamesItemDto> {

    override fun invoke(): CalendarGamesPagingSource {
        // The subscription key is read on every invoke, not once at construction.
        val contentParams = repository.subscriptionKey()
        val api = repository.api
        return CalendarGamesPagingSource(subscriptionKey = contentParams, id = competitionId, msFootballApi = api, onError = onResult)
    }
}
