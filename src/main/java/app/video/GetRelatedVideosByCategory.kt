package app.video

import app.either.Either
import app.either.EitherFactory
import app.carousel.state.MetadataCollection
import app.football.model.Video
import app.mapper.AudioMapper
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError
import timber.log.Timber

/**
 * Loads videos related to the current one within a category. Errors come back as Left instead of
 * being thrown.
 */
class GetRelatedVideosByCategory(private val repository: VideoRepository) {

    suspend operator fun invoke(
        currentVideoId: String,
        categoryId: String,
        metadata: List<MetadataCollection>
    ): Either<UiError, List<Video>> {
        // Any exception from the repository call or the mapping becomes Left with its UiError,
        // after the throwable is passed to Timber.e.
        val result: Either<UiError, List<Video>> =
            runCatching {
                val dto = repository.getRelatedVideos(currentVideoId, categoryId, metadata.map { AudioMapper.toMetadataDto(it) }, isMatch = true)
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
        // Logging does not alter the result, so callers get the same Either.
        return result
    }
}
