package lineup2

import app.config2.AccessMode
import app.either.Either
import app.either.exhaustive
import app.mapper3.toLineup
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import torlatro.Lineup
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class GetTeamLineupUseCase (private val repository: FootballRepository){
    suspend fun invoke(teamId: String): Either<UiError, Lineup> {
        // Any failure from the repository call or the mapper is caught and returned as a Left, so
        // this method does not rethrow, except that cancellation is propagated.
        val result: Either<UiError, Lineup> = try {
            val dtos = repository.getTeamLineUp(teamId, AccessMode.CLIENT.type)
            val domain = dtos.toLineup()
           Either.Right(domain)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
           AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Only a Left is logged. The result is returned unchanged, and exhaustive forces both
        // branches to be handled.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
