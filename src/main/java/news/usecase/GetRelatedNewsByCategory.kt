/*
 * Fetches the news related to a news item within a category and returns them as an Either of a
 * UiError or a News list, logging any failure before it becomes a Left.
 */
package news.usecase

import app.carousel.state.MetadataCollection
import app.either.Either
import app.either.exhaustive
import app.mapper.AudioMapper
import app.navigation4.logMessage
import app.repositories.NewsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.mapping8.toNewsList
import app.logging.AppLogger
import news.News

class GetRelatedNewsByCategory(
    private val repository: NewsRepository
) {
    suspend operator fun invoke(
        newsId: String,
        categoryId: String,
        metadata: List<MetadataCollection>
    ): Either<UiError, List<News>> {
        val result: Either<UiError, List<News>> = try {
            // Each metadata entry is converted with AudioMapper.toMetadataDto inside the try, so a
            // throw during this mapping also becomes a Left; an empty metadata list gives an empty
            // collection.
            val collection =
                metadata.map { AudioMapper.toMetadataDto(it) }
            Either.Right(repository.getRelatedNews(newsId, categoryId, collection, true).toNewsList())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(e.toUiError())
        }
        // Failures are logged with their message; successes pass through unchanged
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
