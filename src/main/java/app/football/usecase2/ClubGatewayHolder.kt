package app.football.usecase2

import androidx.paging.PagingData
import app.football.players.TeamEdition
import app.repositories.ClubsRepository
import app.repositories.UiError
import kotlinx.coroutines.flow.Flow

/**
 * The paged teams of an edition for the clubs module: the repository's pages mapped to
 * [TeamEdition]s, with each page's error handed to onErrorState.
 */
class ClubGatewayHolder(
    val gateway: ClubsRepository
) {
    operator fun invoke(source: String, editionId: String, onErrorState: (UiError) -> Unit): Flow<PagingData<TeamEdition>> =
        PagedTeamsFlow(gateway.getTeamsPagingFlow(source, editionId, onErrorState))
}
