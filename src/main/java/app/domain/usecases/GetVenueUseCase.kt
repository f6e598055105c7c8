/*
 * Loads one venue by id and maps it into StadiumData, returning the outcome as Either. A failure
 * is logged twice, first the throwable through AppLogger and then the UiError message through
 * logMessage.
 */
package app.domain.usecases

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping2.StadiumMapper
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VenueRepository
import app.repositories.messageOf
import app.repositories.toUiError
import app.stadium.model.StadiumData

class GetVenueUseCase(private val venueRepository: VenueRepository) {
    suspend operator fun invoke(venueId: String): Either<UiError, StadiumData> {
        val result: Either<UiError, StadiumData> = try {
            val stadium = venueRepository.getVenue(venueId)
            Either.Right(StadiumMapper.mapStadium(stadium))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        // This when does not change the result. Its only effect is logging the message of a Left
        // before the same value is returned.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
