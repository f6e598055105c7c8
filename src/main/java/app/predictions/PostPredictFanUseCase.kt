/*
 * Sends a fan's prediction to the repository and returns the response's message wrapped in an
 * Either. Exceptions from the call are reported to AppLogger and converted into a Left UiError; a
 * Left also has its message logged.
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

class PostPredictFanUseCase(
    private val repository: PredictionsRepository,
) {
    suspend operator fun invoke(
        fanId: String,
        predictDto: PredictDto,
        authToken: String,
    ): Either<UiError, String?> {
        val result: Either<UiError, String?> =
            runCatching {
                // The authToken argument is passed on as the repository's matchId.
                val response = repository.postFanPredict(
                    fanId = fanId,
                    predict = predictDto,
                    matchId = authToken,
                )
                // Right may hold null, since the result type allows it; null here still means the
                // call succeeded.
                response.message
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
