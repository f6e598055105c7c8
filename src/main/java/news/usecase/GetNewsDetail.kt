/*
 * Fetches one news item by id and maps it as a LIST item, wrapping the outcome in an Either: a
 * Right with the News, or a Left with a UiError once the throw has been logged.
 */
package news.usecase

import app.either.Either
import app.either.exhaustive
import mappers.toNewsItem
import app.navigation4.logMessage
import app.repositories.NewsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import news.News
import news.NewsType

class GetNewsDetail(
    private val repository: NewsRepository
) {
    /**
     * The id goes to the repository unchanged with the flag true, and a throw inside toNewsItem
     * also yields a Left.
     */
    suspend operator fun invoke(id: String): Either<UiError, News> {
        val result: Either<UiError, News> = try {
            Either.Right(
                repository.getNewsDetail(id,true)
                    .let { toNewsItem(it, NewsType.LIST) }
            )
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
