/*
 * Fetches the highlight videos for a feed from the repository and maps them to Video models,
 * returning Right on success. Any exception from the fetch or the mapping is logged with Timber
 * and turned into Left with its UiError. A Left is also passed to the message logger before it is
 * returned.
 */
package app.video

import app.either.Either
import app.either.EitherFactory
import app.football.model.Video
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError
import timber.log.Timber

class GetVideosHighLightsUseCase(private val repository: VideoRepository) {

    suspend operator fun invoke(feedId: String): Either<UiError, List<Video>> {
        val result: Either<UiError, List<Video>> =
            runCatching {
                val dto = repository.getFilteredVideosHighLights(feedId)
                DtoMapper.toVideos(dto)
            }.fold(
                onSuccess = { Either.Right(it) },
                onFailure = {
                    Timber.e(it)
                    Either.Left(it.toUiError())
                }
            )
        // Failures are also reported through the message logger
        EitherFactory.exhaustive(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        // The same Either is returned whether or not it was logged.
        return result
    }

}
