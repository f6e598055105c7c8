/*
 * Fetches the video that follows a given SEO key from the repository and returns it as a model
 * video, or a logged UI error.
 */
package app.video

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mappers.DtoMappers.toVideo
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError

class GetNextVideo(
    private val repository: VideoRepository
) {


    suspend fun fetchNextVideo(seoKey: String): Either<UiError, app.football.model.Video?> {
        return try {
            val pagedVideos = repository.getNextVideo(publishLtCond = seoKey, isMatch = true)
            // Only the first item of the returned page is used; an empty page makes first() throw,
            // and the catch turns that into a Left.
            Either.Right(pagedVideos.data.first().toVideo())
        } catch (error: Throwable) {
            AppLogger.logError(error)
            Either.Left(error.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.leftValue.messageOf())
            }.exhaustive
        }
    }

}
