/*
 * Fetches the welcome teams from the profile repository, converts them with DtoMapper.toTeams, and
 * returns the list as Either.Right, or a UiError as Either.Left when the fetch or the conversion
 * throws.
 */
package usecases2

import app.either.Either
import app.either.exhaustive
import app.football.players.Team
import app.logging.AppLogger
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Fetches the welcome teams.
 */
class GetWelcomeTeamsUseCase(private val repository: ProfileRepository) {

    suspend fun getWelcomeTeams(): Either<UiError, List<Team>> {
        val result: Either<UiError, List<Team>> =
            try {
                Either.Right(DtoMapper.toTeams(repository.getWelcomeTeams()))
            } catch (t: Throwable) {
                // Every Throwable is caught, logged, and converted with toUiError, so nothing
                // escapes this method as an exception.
                AppLogger.d(t)
                val error = t.toUiError()
                Either.Left(error)
            }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
