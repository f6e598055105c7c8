package app.video

import app.either.Either
import app.football.model.Video
import app.mappers.DtoMappers.toVideo
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.toUiError
import timber.log.Timber

class GetVideoDetail(private val repository: VideoRepository) {
    /**
     * Never throws. A failed fetch or mapping becomes Left with the throwable's UiError, after
     * Timber.e receives it.
     */
    suspend operator fun invoke(videoId: String): Either<UiError, Video> =
        runCatching {
            val dto = repository.getVideoDetail(videoId, true)
            dto.toVideo()
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = {
                Timber.e(it)
                Either.Left(it.toUiError())
            }
        )
}
