/*
 * Suspending wrapper that turns one TeamEditionDto into a TeamEdition by delegating to mapEdition.
 */
package app.football.usecase2

import app.football.players.TeamEdition
import app.mappers.mapEdition
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

class TeamEditionMapper {
    suspend operator fun invoke(teamEdition: TeamEditionDto): TeamEdition = teamEdition.mapEdition()
}
