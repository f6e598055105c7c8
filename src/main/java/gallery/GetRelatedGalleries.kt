/*
 * Fetches galleries related to a given gallery id and source id. Each MetadataCollection
 * identifier is mapped to a DTO, the repository is queried, and the response is mapped to Gallery
 * models in Either.Right. Other failures become a logged UiError in Either.Left.
 */
package gallery

import app.carousel.state.MetadataCollection
import app.either.Either
import app.football.model.Gallery
import app.logging.AppLogger
import app.mapper.AudioMapper
import app.mapper2.toGalleries
import app.navigation4.logMessage
import app.repositories.GalleryRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException

class GetRelatedGalleries(private val repository: GalleryRepository) {

    suspend operator fun invoke(galleryId: String, sourceId: String, identifiers: List<MetadataCollection>):Either<UiError, List<Gallery>> {
        return try {
            val identifierDtos=identifiers.map {
                AudioMapper.toMetadataDto(it)
            }
            val response = repository.getRelatedGalleries(galleryId,sourceId,identifierDtos,true)
            val mappedResponse = response.toGalleries()
            Either.Right(mappedResponse)

        }catch (exception: CancellationException){
            // Rethrown before the Throwable catch so coroutine cancellation propagates instead of
            // turning into an Either.Left.
            throw exception
        }catch (exception:Throwable){
            AppLogger.d(exception)
            Either.Left(exception.toUiError())
        }.tapEither(
            right = { _ -> },
            left = { error -> logMessage(error.messageOf())}
        )
    }

}
