/*
 * Fetches the layout configuration for a page from ConfigRepository and maps it with DtoMappers
 * into PageConfigInfo. Any Throwable from the fetch or the mapping is logged with AppLogger and
 * returned as a Left UiError.
 */
package usecases2

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.carousel.state.PageConfigInfo
import app.mappers.DtoMappers
import app.navigation4.logMessage
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetLayoutsUseCase(
    private val repository: ConfigRepository
) {
    suspend operator fun invoke(pageId: String): Either<UiError, PageConfigInfo> {
        val result : Either<UiError,PageConfigInfo> = try {
            val dto = repository.getLayouts(pageId)
            val pageConfigInfo =
                with(DtoMappers) { dto.toPageConfigInfo() }
            Either.Right(pageConfigInfo)
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        // Left results are also passed to logMessage; Right results pass through unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.message)
        }.exhaustive
        return result
    }
}
