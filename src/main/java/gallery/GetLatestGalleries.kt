/*
 * Loads galleries for a Preset by mapping it to a DTO, passing that DTO to the repository and
 * mapping the response to a list of Gallery. invoke serves the latest galleries, and
 * getLatestGalleries only forwards to it. getFilteredGalleriesNotSorted follows the same steps
 * against a different repository call. Both paths wrap success in Either.Right, and turn any
 * throwable into a logged UiError in Either.Left.
 */
package gallery

import app.carousel.state.Preset
import app.either.Either
import app.football.model.Gallery
import app.logging.AppLogger
import app.mapper2.toGalleries
import app.mapper4.MappingUtils
import app.navigation4.logMessage
import app.repositories.GalleryRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetLatestGalleries(private val repository: GalleryRepository) {

    /** The call form the slider's load uses. */
    suspend fun getLatestGalleries(preset: Preset): Either<UiError, List<Gallery>> = invoke(preset)

    suspend operator fun invoke(preset: Preset):Either<UiError, List<Gallery>> {
        return try {
            // Preset mapping runs inside the try, so a failure here also ends up as Either.Left
            // rather than propagating to the caller.
            val presetDto = MappingUtils.toPresetDto(preset)
            val response = repository.getLatestGalleries(presetDto,true)
            val mappedResponse = response.toGalleries()
            Either.Right(mappedResponse)

        }catch (exception:Throwable){
            AppLogger.d(exception)
            Either.Left(exception.toUiError())
        }.tapEither(
            right = { _ -> },
            left = { error -> logMessage(error.messageOf())}
        )
    }


    /**
     * Differs from invoke only in the repository call it makes; the error handling and logging are
     * the same.
     */
    suspend fun getFilteredGalleriesNotSorted(preset: Preset):Either<UiError, List<Gallery>> {
        return try {
            val presetDto = MappingUtils.toPresetDto(preset)
            val response = repository.getFilteredGalleriesNotSorted(presetDto,true)
            val mappedResponse = response.toGalleries()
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
