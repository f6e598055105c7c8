/*
 * Fetches one gameweek of an edition's games for a carousel preset. It builds the filter list from
 * the preset and the gameweek, encodes it with encodeQueryMap, and queries the repository with no
 * source and no limit. Failures are logged and returned as a Left, as in the other use cases.
 */
package app.football.usecase2

import app.carousel.matches.GamesDataInfo
import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.toGamesData
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

class GamesCarouselByEditionUseCase(
    private val repository: ClubsRepository
) {
    suspend operator fun invoke(
        preset: Preset,
        editionId: String,
        gameweek: String
    ): Either<UiError, GamesDataInfo> {
        val result: Either<UiError, GamesDataInfo> = try {
            // Encoding runs inside the try, so an encoding failure also becomes a Left.
            val encodedFilters = buildList<FilterDto> {
                // Round and group are added only when set, in this order, and gameweek always
                // comes last: a preset with round "final", no group and gameweek "3" gives the
                // filters round=final, then gameweek=3.
                preset.round?.let { add(FilterDto(field = "round", value = it)) }
                preset.group?.let { add(FilterDto(field = "group", value = it)) }
                add(FilterDto(field = "gameweek", value = gameweek))
            }.encodeQueryMap()
            val dto = repository.getGamesByEditionAndSource(editionId, encodedFilters, null, null)
            Either.Right(dto.toGamesData())
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Report the error message of a failed result
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
