package app.video

import app.either.Either
import app.football.model.Video
import app.mappers.toVideo
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.toUiError
import vx.a_2

class GetVideoDetail(private val repository: VideoRepository) {
    /**
     * Never throws. A failed fetch or mapping becomes Left with the throwable's UiError, after
     * a_2.a.d receives it.
     */
    suspend operator fun invoke(videoId: String): Either<UiError, Video> =
        runCatching {
            val dto = repository.getVideoDetail(videoId, true)
            dto.toVideo()
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = {
                a_2.a.d(it)
                Either.Left(it.toUiError())
            }
        )
}
