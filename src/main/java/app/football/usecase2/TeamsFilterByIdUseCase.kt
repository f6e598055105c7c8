/*
 * Fetches the teams whose teamMaster filter equals a given id and returns them as an Either.
 * Failures inside the fetch or the mapping are logged and returned as a Left carrying a UiError.
 */
package app.football.usecase2

import app.either.Either
import app.either.EitherFactory
import app.football.players.Team
import app.mapper3.mapTeam
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger

class TeamsFilterByIdUseCase(
    val repository: FootballRepository
) {

    suspend fun filterTeamsById(language: String, teamId: String): Either<UiError, List<Team>> {
        val result: Either<UiError, List<Team>> = try {
            // Only the teams whose master team is teamId
            val filters = arrayListOf(FilterDto("teamMaster", value = teamId))
            val queryMap = filters.encodeQueryMap()
            // A response with null data gives an empty list, so callers cannot tell it apart from
            // zero matches.
            val teams = repository.getFilteredTeams(language, "", queryMap).data?.map { it.mapTeam(null) } ?: emptyList()
            Either.Right(teams)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        // On Left, the error's message is also logged through logMessage.
        val value: Any = when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                logMessage(messageOf(result.leftValue))
                Unit
            }
        }
        EitherFactory.wrapRight(value)
        // The result built in the try or catch is returned as is, whether Right or Left.
        return result
    }
}
