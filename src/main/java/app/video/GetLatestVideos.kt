package app.video

import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.football.model.Video
import app.logging.AppLogger
import app.mapper4.toVideos
import app.mapping7.toPresetDto
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.toQueryMap

class GetLatestVideos(
    private val repository: VideoRepository
) {


    /**
     * Unlike getLatestVideos, the whole preset DTO goes to the repository and no separate count is
     * passed. Videos keep the order the repository returns.
     */
    suspend fun getFilteredVideosNotSorted(
        preset: Preset,
        refresh: Boolean
    ): Either<UiError, List<Video>> {
        return try {
            val presetDto = preset.toPresetDto()
            val pagedVideos = repository.getFilteredVideos(dto = presetDto, refresh = refresh)
            Either.Right(pagedVideos.toVideos())
        } catch (error: Throwable) {
            // The raw error is logged here, and the .also below logs its UI message too, so each
            // failure produces two log entries.
            AppLogger.logError(error)
            Either.Left(error.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.value.messageOf())
            }.exhaustive
        }
    }


    suspend fun getLatestVideos(preset: Preset, refresh: Boolean): Either<UiError, List<Video>> {
        return try {
            val presetDto = preset.toPresetDto()
            // The preset is sent as a query map, and its limit also goes separately as count.
            val filteredPreset = presetDto.toQueryMap()
            // A missing limit gives a null count, which leaves the page size to the repository.
            val pagedVideos = repository.getLatestVideos(
                filterDto = filteredPreset, count = presetDto.limit?.toInt(),
                refresh = refresh
            )
            Either.Right(pagedVideos.toVideos())
        } catch (error: Throwable) {
            AppLogger.logError(error)
            Either.Left(error.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.value.messageOf())
            }.exhaustive
        }
    }

}
