/*
 * Fetches one team's squad from the repository using a metadata collection's source and a preset's
 * order. It returns the mapped squad as Either.Right, or a UiError in Either.Left for any failure
 * other than cancellation.
 */
package app.football.usecase

import app.either.Either
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.football.players.Squad
import app.mapper3.mapSquad
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class GetSquadInfoByCategoryUseCase(
    private val repository: FootballRepository,
) {
    suspend operator fun invoke(
        collection: MetadataCollection?,
        preset: Preset,
        teamId: String,
    ): Either<UiError, Squad> {
        return try {
            // Both a null collection and a null source fall back to "client".
            val source = collection?.source ?: "client"
            val dto = repository.getSquadBySource(source, preset.order, teamId)
            // The squad is rebuilt so that total always equals the number of entries in data, so
            // 23 mapped players give a total of 23.
            dto.mapSquad().let { correct ->
                val squad = Squad(total = correct.data.size, data = correct.data)
                Either.Right<Squad>(squad)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that the calling coroutine stops instead of receiving a
            // Left.
            if (throwable is CancellationException) throw throwable
            AppLogger.d(throwable)
            Either.Left(throwable.toUiError())
        }
    }
}
