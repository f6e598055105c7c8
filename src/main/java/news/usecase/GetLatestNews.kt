/*
 * Loads news lists for a preset through the repository and wraps the outcome in an Either: a Right
 * with the mapped news, or a Left with a UiError. Both methods convert the preset to its DTO form
 * with MappingUtils, call the repository and map the response with toNewsList. Any throw along
 * that path is logged with AppLogger.d before it is turned into a UiError.
 */
package news.usecase

import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.mapping8.toNewsList
import app.navigation4.logMessage
import app.repositories.NewsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import app.logging.AppLogger
import app.mapper4.MappingUtils
import news.News

class GetLatestNews(
    private val repository: NewsRepository
) {
    /**
     * The whole preset DTO goes to the repository with skipRevalidate set, and a throw from the
     * mapping, the call or toNewsList becomes a Left.
     */
    suspend fun getFilteredNewsNotSorted(preset: Preset): Either<UiError, List<News>> {
        val result: Either<UiError, List<News>> = try {
            Either.Right(
                repository.getFilteredNewsNotSorted(
                    MappingUtils.toPresetDto(preset),
                    skipRevalidate = true
                ).toNewsList()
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

    suspend fun getLatestNews(presetNews: Preset): Either<UiError, List<News>> {
        val result: Either<UiError, List<News>> = try {
            val presetDto = MappingUtils.toPresetDto(presetNews)
            // The DTO becomes a query map, and its limit, when present, is converted to Int; a
            // null limit stays null and is passed on as null.
            val  url = presetDto.toQueryMap()
            val limit = presetDto.limit?.toInt()

            Either.Right(
                repository.getLatestNews(url,limit,true)
                    .toNewsList()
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
