/*
 * Fetches a match DTO by competition hash and maps it to a Match using the injected Language's
 * locale. Any failure in fetching or mapping is logged and becomes a Left UiError. The result is
 * folded, and the folded value goes to EitherFactory.consume before the unchanged Either is
 * returned.
 */
package app.match2

import app.either.Either
import app.either.EitherFactory
import app.football.model.Language
import app.logging.AppLogger
import app.mapper3.MatchMapper
import app.match.Match
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import kotlin.coroutines.cancellation.CancellationException

class GetMatchUseCase(
    private val repository: FootballRepository,
    private val languageProvider: Language
)  {
    /**
     * Throws only on cancellation: fetch and mapping failures both come back as Left with a UiError.
     */
    suspend operator fun invoke(competitionHash: String): Either<UiError, Match> {
        val result: Either<UiError, Match> = try {
            val dto: MatchDto = repository.getMatch(competitionHash)
            Either.Right(MatchMapper.toMatch(dto, languageProvider.locale))
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation intact, because the Throwable catch below
            // would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            AppLogger.Reporter.d(e)
            Either.Left(e.toUiError())
        }
        // On failure the error message is reported before the result is returned.
        val folded: Any? = when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                logMessage(messageOf(result.leftValue))
                Unit
            }
        }
        // folded is the Match on success or Unit on failure.
        EitherFactory.consume(folded)
        return result
    }
}
