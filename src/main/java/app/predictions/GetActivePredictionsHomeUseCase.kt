/*
 * Loads the predictions currently available and maps them to a PredictionsList wrapped in an
 * Either. Any exception from the fetch or the mapping is reported to AppLogger, converted with
 * toUiError and returned as Left, so the caller branches on the value instead of catching.
 */
package app.predictions

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper3.toPredictionsList
import app.navigation4.logMessage
import app.repositories.PredictionsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import prediction.model.PredictionsList

class GetActivePredictionsHomeUseCase(
    private val repository: PredictionsRepository,
) {
    suspend operator fun invoke(): Either<UiError, PredictionsList> {
        val result: Either<UiError, PredictionsList> =
            runCatching {
                val response = repository.getAvailablePredictions()
                response.toPredictionsList()
            }.fold(
                onSuccess = { Either.Right(it) },
                onFailure = {
                    AppLogger.ReporterInstance.d(it)
                    val error = it.toUiError()
                    Either.Left(error)
                }
            )
        // The Right branch does nothing; only a Left has its message logged before the result is
        // returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
