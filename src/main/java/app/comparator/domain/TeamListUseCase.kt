/*
 * Encodes the filter DTOs into a query map and requests matching teams for a competition type and
 * sort order. The teams are mapped to Team objects inside Either.Right. A failure at any step,
 * encoding included, is logged and returned as Either.Left with a UiError.
 */
package app.comparator.domain

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.football.players.Team

class TeamListUseCase(private val repository: FootballRepository) {

    suspend fun fetchTeamList(competitionType: String, sort: String, filters: ArrayList<FilterDto>): Either<UiError, List<Team>> = try {
        // Encoding happens inside the try, so a filter that fails to encode yields a Left rather
        // than an exception.
        val queryMap = filters.encodeQueryMap()
        val teams = repository.getFilteredTeams(competitionType, sort, queryMap)
        Either.Right(DtoMapper.toTeams(teams))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Either.Left(e.toUiError())
    }.also {
        EitherFactory.exhaustive(
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(messageOf(it.leftValue))
            }
        )
    }
}
