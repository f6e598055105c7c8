/*
 * Requests the latest news, optionally with a containsAll filter on metadataCollection, and maps
 * the response to News models. The filters are built as FilterDto entries and encoded into a query
 * map for the repository. The outcome is wrapped in Either, and any throwable is logged and turned
 * into a UiError.
 */
package app.peltarel

import app.carousel.state.MetadataCollection
import app.either.Either
import app.either.exhaustive
import app.mapping8.toNewsList
import app.navigation4.logMessage
import app.repositories.NewsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger
import news.News

class LatestNewsUseCase(private val repository: NewsRepository) {
    suspend operator fun invoke(metadata: List<MetadataCollection>): Either<UiError, List<News>> =
        try {
            val filters = mutableListOf<FilterDto>()
            // An empty metadata list adds no filter, so encodeQueryMap is called on an empty list.
            if (metadata.isNotEmpty()) {
                // Comma-separated ids, with the trailing separator removed
                var metadataStrings = ""
                metadata.forEach { value -> metadataStrings += "${value.id}," }

                // For ids 7 and 9 the string grows to "7,9," and the value sent is "7,9";
                // duplicate ids are kept as they are.
                filters.add(FilterDto(field = "metadataCollection", operator = "containsAll", value = metadataStrings.removeSuffix(",")),)
            }

            val response = repository.getLatestNews(page = filters.encodeQueryMap(), limit = 4, skipRevalidate = true)
            Either.Right(response.toNewsList())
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
