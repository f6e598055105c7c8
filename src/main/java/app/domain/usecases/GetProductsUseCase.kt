/*
 * Fetches products from the config repository, maps them into a LoginConfig and caches it on the
 * session. Errors are logged and come back as a Left UiError, and their message is logged as well.
 */
package app.domain.usecases

import app.config.LoginConfig
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.logging.AppLogger
import app.mapping.toProductConfig
import app.navigation4.logMessage
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetProductsUseCase(
    private val session: AppSession,
    private val productsRepository: ConfigRepository
) {
    suspend operator fun invoke(): Either<UiError, LoginConfig> {
        val result: Either<UiError, LoginConfig> = try {
            val productsBody = productsRepository.getProducts()
            val productConfig = productsBody.toProductConfig()
            // This assignment runs only after mapping succeeds, so a failed call leaves the
            // previous session.products in place.
            session.products = productConfig
            Either.Right(productConfig)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
