/*
 * Asks the repository's getLatestVideos for videos whose metadataCollection contains the given id,
 * maps them to Video models and returns them as Right. Any Throwable is logged and turned into a
 * Left.
 */
package solbebex

import app.either.Either
import app.either.exhaustive
import app.football.model.Video
import app.logging.AppLogger
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

/** The highlight videos of one metadata entry (a team's), latest first; failures come back as Left. */
class GetVideosHighlights(private val repository: VideoRepository) {
    /**
     * The also step logs a Left's message after the result is built. A Right passes through
     * unchanged, and exhaustive makes both branches required.
     */
    suspend fun getVideosHighlights(metadataId: String): Either<UiError, List<Video>> =
        try {
            val filters = listOf(FilterDto(field = "metadataCollection", operator = "containsAll", value = metadataId))
            Either.Right(DtoMapper.toVideos(repository.getLatestVideos(queryFiltersByPreset = filters.encodeQueryMap(), limit = null, isMatch = false)))
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(e.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.leftValue.messageOf())
            }.exhaustive
        }
}
