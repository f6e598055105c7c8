/*
 * Loads videos for a carousel preset from the video repository and maps them to model videos,
 * returning either the list or a UI error. Both methods first map the preset to its DTO. Any
 * throwable is logged and wrapped as a Left, and that Left's message is then logged once more.
 */
package app.video

import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.football.model.Video
import app.logging.AppLogger
import app.mapper4.MappingUtils
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.toQueryMap

class GetLatestVideos(
    private val repository: VideoRepository
) {


    suspend fun getFilteredVideosNotSorted(
        preset: Preset,
        refresh: Boolean
    ): Either<UiError, List<Video>> {
        return try {
            val presetDto = MappingUtils.toPresetDto(preset)
            // The refresh flag reaches the repository as isMatch, and the whole DTO is passed,
            // unlike in getLatestVideos.
            val pagedVideos = repository.getFilteredVideosNotSorted(presetDto = presetDto, isMatch = refresh)
            Either.Right(DtoMapper.toVideos(pagedVideos))
        } catch (error: Throwable) {
            // Because the catch takes any Throwable, a failure in DTO or video mapping also
            // becomes a Left, not only repository errors.
            AppLogger.logError(error)
            Either.Left(error.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.leftValue.messageOf())
            }.exhaustive
        }
    }


    suspend fun getLatestVideos(preset: Preset, refresh: Boolean): Either<UiError, List<Video>> {
        return try {
            val presetDto = MappingUtils.toPresetDto(preset)
            // The DTO becomes a map of query filters, and its limit is sent as a separate
            // argument; a null limit stays null.
            val filteredPreset = presetDto.toQueryMap()
            val pagedVideos = repository.getLatestVideos(
                queryFiltersByPreset = filteredPreset, limit = presetDto.limit?.toInt(),
                isMatch = refresh
            )
            Either.Right(DtoMapper.toVideos(pagedVideos))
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
