/*
 * Fetches a page preview for a page id and ISO code from ConfigRepository and maps it with
 * DtoMappers into a PageConfig.
 */
package usecases2

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.carousel.state.PageConfig
import app.mappers.DtoMappers
import app.navigation4.logMessage
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetPagePreviewUseCase(
    private val repository: ConfigRepository
) {
    suspend operator fun invoke(pageId: String,isoCode: String): Either<UiError,PageConfig> {
        // A Throwable from either the fetch or the mapping is caught here, logged, and converted
        // to a Left UiError rather than thrown to the caller.
        val result: Either<UiError,PageConfig> = try {
            val dto = repository.getPagePreview(pageId,isoCode)
            val pageConfig = with(DtoMappers) { dto.toPageConfig() }
            Either.Right(pageConfig)
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.message)
        }.exhaustive
        return result
    }
}
