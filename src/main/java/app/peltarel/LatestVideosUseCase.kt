/*
 * Requests the latest videos, optionally with a containsAll filter on metadataCollection, and maps
 * the response through DtoMapper.toVideos. The filter list is encoded to a query map before the
 * call. The result is wrapped in Either, and any throwable is logged and converted to a UiError.
 */
package app.peltarel

import app.carousel.state.MetadataCollection
import app.either.Either
import app.either.exhaustive
import app.football.model.Video
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.VideoRepository
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger

class LatestVideosUseCase(private val repository: VideoRepository) {
    suspend operator fun invoke(metadata: List<MetadataCollection>): Either<UiError, List<Video>> =
        try {
            val filters = mutableListOf<FilterDto>()
            // No metadata means no filter entry, so encodeQueryMap is called on an empty list.
            if (metadata.isNotEmpty()) {
                // Comma-separated ids, with the trailing separator removed
                var metadataStrings = ""
                metadata.forEach { value -> metadataStrings += "${value.id}," }

                // Ids 3, 5 and 8 build "3,5,8," and are sent as "3,5,8", keeping the order of the
                // input list.
                filters.add(FilterDto(field = "metadataCollection", operator = "containsAll", value = metadataStrings.removeSuffix(",")))
            }

            val response = repository.getLatestVideos(queryFiltersByPreset = filters.encodeQueryMap(), limit = 4, isMatch = true)
            Either.Right(DtoMapper.toVideos(response))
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
