/*
 * Fetches the FAQ list for one venue in one language and maps it with StadiumMapper into a Right
 * result. Any thrown error is logged, converted to a UiError and returned as Left after its
 * message is also logged.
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
import app.stadium.model.StadiumFAQSList

class GetVenueFAQSUseCase(private val venueRepository: VenueRepository) {
    /**
     * Both arguments go straight to the repository, and this method does no checking of venueId or
     * languageId.
     */
    suspend operator fun invoke(venueId: String, languageId: Int): Either<UiError, StadiumFAQSList> {
        val result: Either<UiError, StadiumFAQSList> = try {
            val stadiumFAQSListDto = venueRepository.getStadiumFaqs(venueId, languageId)
            Either.Right(StadiumMapper.mapFaqs(stadiumFAQSListDto))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
