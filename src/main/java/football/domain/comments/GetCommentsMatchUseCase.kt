package football.domain.comments

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper3.toComments
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import comments.CommentsMatch
import kotlin.coroutines.cancellation.CancellationException

class GetCommentsMatchUseCase(private val api: FootballRepository) {

    suspend operator fun invoke(uniqueNameSeason: String, matchId: String): Either<UiError, CommentsMatch> {
        // Any Throwable other than cancellation, including one thrown while mapping the response,
        // becomes a Left; cancellation propagates to the caller.
        val result: Either<UiError, CommentsMatch> = try {
            val dto = api.getCommentsMatch(uniqueNameSeason, matchId)
            Either.Right(dto.toComments())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Normalizza l'errore in un UiError
            AppLogger.d(t)
            val ui = t.toUiError()                                  // mappa throwable -> UiError
            Either.Left(ui)
        }
        // In caso di errore registra il messaggio
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        // The same result is returned unchanged; the logging above only adds a message for a Left.
        return result
    }
}
