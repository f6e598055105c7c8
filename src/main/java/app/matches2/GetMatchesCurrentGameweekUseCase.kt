package app.matches2

import app.carousel.matches.GamesDataInfo
import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.toGamesData
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the current gameweek's matches for one competition and wraps the outcome, throwing
 * to the caller only on cancellation.
 */
class GetMatchesCurrentGameweekUseCase(
    private val repository: FootballRepository
) {
    /**
     * A Right may still hold null.
     */
    suspend operator fun invoke(
        preset: Preset,
        competitionId: String,
        currentGameweek: String
    ): Either<UiError, GamesDataInfo?> {
        val result: Either<UiError, GamesDataInfo?> = try {
            // Filters go in only when the preset sets them, round before group, so an empty preset
            // sends an empty filter list.
            val filter = arrayListOf<FilterDto>()
            preset.round?.let {
                filter.add( FilterDto("round", value = it) )
            }
            preset.group?.let {
                filter.add( FilterDto("group", value = it) )
            }
            // A preset without origin sends an empty origin.
            val origin = preset.origin?.type ?: ""

            Either.Right(repository.getMatchesCurrentGameweek(competitionId, currentGameweek, origin, filter.encodeQueryMap()).toGamesData())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other Throwable is logged here and turned into a Left.
            AppLogger.log(e)
            Either.Left(e.toUiError())
        }
        // A failed load also logs the error's message
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
