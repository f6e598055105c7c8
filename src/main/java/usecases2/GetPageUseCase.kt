/*
 * Fetches a full page by id from ConfigRepository and maps it with DtoMappers into a PageConfig,
 * the same type GetPagePreviewUseCase returns, but without an ISO code.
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

class GetPageUseCase(
    private val repository: ConfigRepository
) {
    suspend operator fun invoke(pageId: String): Either<UiError, PageConfig> {
        val result : Either<UiError,PageConfig> = try {
            val dto = repository.getPage(pageId)
            val pageCfg =
                with(DtoMappers) { dto.toPageConfig() }
            Either.Right<PageConfig>(pageCfg)
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        // Left results are also sent to logMessage with the UiError message; the result is
        // returned unchanged in both cases.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.message)
        }.exhaustive
        return result
    }

}
