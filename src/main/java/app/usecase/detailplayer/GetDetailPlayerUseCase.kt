package app.usecase.detailplayer

import app.either.Either
import app.either.exhaustive
import app.football.model.Language
import app.logging.AppLogger
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import player.DetailPlayer

/**
 * Fetches one player's detail and maps it for the configured language.
 */
class GetDetailPlayerUseCase(
    private val repository: FootballRepository,
    private val settings: Language
) {
    suspend operator fun invoke(sourceId: String): Either<UiError, DetailPlayer> {
        // Any Throwable other than cancellation from the fetch or the mapping is reported and becomes a Left, so neither
        // escapes as an exception.
        val result: Either<UiError, DetailPlayer> = try {
            val dto: DetailPlayerDto = repository.getDetailPlayerBySource(sourceId)
            Either.Right(DtoMapper.toPlayerDetail(dto, settings.locale))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            AppLogger.report(t)
            Either.Left(t.toUiError())
        }
        // On failure the error's message is logged before the result is returned
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        // The logging above never changes what is returned.
        return result
    }
}
