package app.peltarel

import app.carousel.matches.Competition
import app.either.Either
import app.either.exhaustive
import app.football.model.Language
import app.mapping5.toCompetition
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

/**
 * Loads one competition by id; the repository asks for it in the app language.
 */
class GetCompetitionByIdUseCase(
    private val remoteApi: FootballRepository,
    private val config: Language
) {
    suspend fun getCompetitionById(id: String): Either<UiError, Competition> {
        val either: Either<UiError, Competition> = try {
            val result = remoteApi.getCompetitionById(id)
            // The response already comes in the language the repository asked for.
            Either.Right(result.toCompetition())
        } catch (e: Throwable) {
            // Request and mapping failures are both logged and returned as Left.
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // A failure is also reported through the message log
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> logMessage(messageOf(either.leftValue))
        }.exhaustive
        return either
    }
}
