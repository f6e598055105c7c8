package app.peltarel

import app.carousel.matches.Competition
import app.either.Either
import app.either.exhaustive
import app.football.model.Language
import app.mapper.AudioMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

/**
 * Competition text is mapped with the locale held by the injected Language.
 */
class GetCompetitionByIdUseCase(
    private val remoteApi: FootballRepository,
    private val config: Language
) {
    suspend fun getCompetitionById(id: String): Either<UiError, Competition> {
        val either: Either<UiError, Competition> = try {
            val result = remoteApi.getCompetitionById(id)
            // The locale is read when the response is mapped, not stored when the use case is
            // constructed.
            Either.Right(AudioMapper.toCompetition(result, config.locale))
        } catch (e: Throwable) {
            // Request and mapping failures are both logged and returned as Left.
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // A failure is also reported through the message log
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> logMessage(messageOf(either.value))
        }.exhaustive
        return either
    }
}
