/*
 * Loads a source's nationalities from the repository, drops null entries, converts each one with
 * DtoMapper.toNationality and returns the list in order as Either.Right. A failure other than
 * cancellation goes to AppLogger.d and becomes Either.Left holding a UiError. Before the result is
 * returned, the message of a Left is passed to logMessage, and either the list or Unit is handed
 * to EitherFactory.consume.
 */
package app.football.usecase

import app.either.Either
import app.either.EitherFactory
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import player.Nationality
import kotlin.coroutines.cancellation.CancellationException

class NationalitiesUseCase(
    private val repository: FootballRepository,
) {
    suspend operator fun invoke(source: String): Either<UiError, List<Nationality>> {
        val result: Either<UiError, List<Nationality>> = try {
            val dtos = repository.getNationalities(source).filterNotNull()
            // The capacity equals the filtered count when dtos is a Collection and falls back to
            // 10 otherwise.
            val list = ArrayList<Nationality>((dtos as? Collection<*>)?.size ?: 10)
            for (dto in dtos) list.add(DtoMapper.toNationality(dto))
            val right: Either<UiError, List<Nationality>> = Either.Right(list)
            right
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            AppLogger.d(throwable)
            val left: Either<UiError, List<Nationality>> = Either.Left(throwable.toUiError())
            left
        }
        // Failures are reported by their message before the result is handed back
        val folded: Any = when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                logMessage(result.leftValue.messageOf())
                Unit
            }
        }
        EitherFactory.consume(folded)
        return result
    }
}
