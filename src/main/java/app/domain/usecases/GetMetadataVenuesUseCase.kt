/*
 * Fetches venue metadata for a main id and a venue id and maps it into a list whose entries may be
 * null, returned in Right. Any Throwable is logged and becomes a UiError in Left, whose message is
 * also logged before the same Either is returned.
 */
package app.domain.usecases

import app.either.Either
import app.either.exhaustive
import app.carousel.state.MetadataCollection
import app.mapper.toMetadataList
import app.navigation4.logMessage
import app.repositories.RelatedContentRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

class GetMetadataVenuesUseCase(private val repository: RelatedContentRepository) {
    suspend operator fun invoke(mainId: String, venueId: String): Either<UiError, List<MetadataCollection?>> {
        val metadatasVenues: List<MetadataCollection?>

        return try {
            metadatasVenues = repository.getMetadatasVenues(mainId, venueId).toMetadataList()

            Either.Right(metadatasVenues)
        } catch (error: Throwable) {
            AppLogger.e(error)
            Either.Left(error.toUiError())
        }.apply {
            when (this) {
                is Either.Right -> value
                is Either.Left -> logMessage(leftValue.messageOf())
            }.exhaustive
        }
    }

}
