/*
 * Posts a guest's prediction through the repository and turns the outcome into an Either: the
 * response message on success, or a UiError for any thrown failure. Each failure is reported and
 * its message logged, and then the result is returned unchanged.
 */
package app.predictions

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.PredictionsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto

/**
 * Sends a guest's prediction for one prediction id; the guest's id travels inside the DTO.
 */
class PostPredictGuestUseCase(
    private val repository: PredictionsRepository,
) {
    suspend operator fun invoke(
        predictionId: String,
        predictDto: PredictDto,
    ): Either<UiError, String?> {
        val result: Either<UiError, String?> =
            runCatching {
                // The prediction id is sent as callType. The response's message, which may be
                // null, becomes the Right value.
                repository.postGuestPredict(callType = predictionId, predictDto = predictDto).message
            }.fold(
                onSuccess = { Either.Right(it) },
                onFailure = {
                    AppLogger.ReporterInstance.d(it)
                    Either.Left(it.toUiError())
                }
            )
        // Only the Left branch has an effect. exhaustive makes the compiler require both cases.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
