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
import kotlin.coroutines.cancellation.CancellationException

class GetNewsDetailPreviewUseCase(
    private val repository: NewsRepository
) {
    /**
     * Unlike the other detail lookups, no boolean flag is passed here. Any failure, including in
     * mapping, is logged and returned as a Left; a cancellation is thrown on.
     */
    suspend operator fun invoke(newsId: String, previewId: String): Either<UiError, News> {
        val result: Either<UiError, News> = try {
            Either.Right(
                repository.getNewsDetailPreview(newsId, previewId)
                    .let { toNewsItem(it, NewsType.LIST) }
            )
        } catch (e: CancellationException) {
            throw e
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
