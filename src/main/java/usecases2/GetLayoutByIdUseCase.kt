/*
 * Fetches one layout by id from ConfigRepository and maps it with LayoutMapper into a Layout,
 * returning Right on success.
 */
package usecases2

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.carousel.state.Layout
import app.mapping2.LayoutMapper
import app.navigation4.logMessage
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetLayoutByIdUseCase(
    private val repository: ConfigRepository
){
    suspend operator fun invoke(id: String) : Either<UiError,Layout>{
        val result: Either<UiError,Layout> = try {
            val dto = repository.getLayoutById(id)
            val layout = LayoutMapper.toLayout(dto)
            Either.Right(layout)
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        // Only the Left branch has an effect, sending the error's message to logMessage; the Right
        // value is discarded here, and the same result is returned either way.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.message)
        }.exhaustive
        return result
    }

}
