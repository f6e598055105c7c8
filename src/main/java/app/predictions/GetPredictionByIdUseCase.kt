/*
 * Fetches a single prediction by id and maps it with toPrediction, returning Right with the
 * Prediction or Left with a UiError. Errors are both reported as throwables to AppLogger and
 * logged by message, then handed back rather than rethrown.
 */
package app.predictions

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper3.toPrediction
import app.navigation4.logMessage
import app.repositories.PredictionsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import prediction.model.Prediction

class GetPredictionByIdUseCase(
    private val repository: PredictionsRepository,
) {
    suspend operator fun invoke(predictionId: String): Either<UiError, Prediction> {
        val result: Either<UiError, Prediction> =
            runCatching {
                // Anything thrown here or by toPrediction ends up as Left, not as an exception to
                // the caller.
                val response = repository.getPredictionById(predictionId = predictionId)
                response.toPrediction()
            }.fold(
                onSuccess = { Either.Right(it) },
                onFailure = {
                    AppLogger.ReporterInstance.d(it)
                    val error = it.toUiError()
                    Either.Left(error)
                }
            )
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
