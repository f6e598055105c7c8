/*
 * Fetches one gallery by id from the repository and maps the response to a Gallery, returned in
 * Either.Right. Any throwable from the fetch or the mapping is logged, turned into a UiError in
 * Either.Left, and that error's message is logged again by tapEither.
 */
package gallery

import app.either.Either
import app.football.model.Gallery
import app.logging.AppLogger
import app.mapper2.toGallery
import app.navigation4.logMessage
import app.repositories.GalleryRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetGalleryDetail(
    private val repository: GalleryRepository
) {

    suspend operator fun invoke(galleryId:String): Either<UiError, Gallery> {
        return  try {
            val response = repository.getGalleryDetail(galleryId,true)
            val mappedResponse = response.toGallery()
            Either.Right(mappedResponse)
        }catch (exception:Throwable){
            AppLogger.d(exception)
            Either.Left(exception.toUiError())
        }.tapEither(
            right = { _ -> },
            left = { error -> logMessage(error.messageOf())}
        )
    }
}
