/*
 * Fetches the venue list from the repository and maps each entry to a domain Venue, returning
 * Either; any thrown error is reported as non-fatal and converted to a UiError.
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
import app.stadium.model.Venue
import com.weldaria.maker.repositories.remote.dto.stadium.VenuesListDto

class GetVenuesListUseCase(
    private val repository: VenueRepository,
) {

    suspend operator fun invoke(): Either<UiError, List<Venue>> {
        val result: Either<UiError, List<Venue>> = try {
            val dto: VenuesListDto = repository.getVenues()
            // A null data field gives an empty list, not an error.
            val mapped: List<Venue> = dto.data?.map(StadiumMapper::mapVenue) ?: emptyList()
            Either.Right(mapped)
        } catch (e: Throwable) {
            AppLogger.reportNonFatal(e)
            Either.Left(e.toUiError())
        }

        // This only logs the error message on Left; the when's value is discarded and the original
        // result is returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
