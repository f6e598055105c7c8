/*
 * Fetches a team's GarroZa stats from FootballRepository, narrows the standings to the group the
 * team plays in, and maps the result to the domain model as an Either. The competition filter is
 * optional. Any failure during the fetch or the mapping is logged and turned into a UiError on the
 * Left side. A Left's message is also passed to logMessage before it is returned.
 */
package garroza

import app.either.Either
import app.either.exhaustive
import app.mapper3.toStandings
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.stats.GarroZa
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger

class GetGarroZaUseCase(
    private val repository: FootballRepository,
) {

    suspend operator fun invoke(
        teamId: String, season: String, competitionId: String?,
    ): Either<UiError, GarroZa> {
        return try {
            // A null or empty competitionId adds nothing, so the filter list stays empty and the
            // request carries no competition filter.
            val filters = buildList {
                if (!competitionId.isNullOrEmpty())
                    add(FilterDto("competition", value = competitionId))
            }

            val garroZaDto = repository.getTeamGarroZa(
                teamId = teamId,
                mode = season,
                filters = filters.encodeQueryMap(),
            )

            // Only keep the standings of the group the team plays in
            val relevantGroup = garroZaDto.standings
                ?.firstOrNull { it.team?.id == teamId }
                ?.group

            // If no standing row has this teamId, or that row has no group, every row is kept
            // unchanged.
            val filteredGroupStats = if (relevantGroup != null)
                garroZaDto.copy(
                    standings = garroZaDto.standings?.filter {
                        it.group == relevantGroup
                    }
                )
            else
                garroZaDto

            Either.Right(filteredGroupStats.toStandings())
        } catch (e: Throwable) {
            AppLogger.logError(e)
            Either.Left(e.toUiError())
        }.also {
            // The exhaustive when forces both sides to be handled. Only a Left produces a log
            // message, and also returns the result unchanged.
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(it.leftValue.messageOf())
            }.exhaustive
        }

    }

}
