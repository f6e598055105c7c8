/*
 * Loads the current user's predictions: the user id comes from GetUserIdUseCase, then the
 * repository fetch and the mapping to PredictionsList follow. All three steps share one
 * runCatching, so a failure at any of them becomes a Left UiError after being reported to
 * AppLogger.
 */
package app.predictions

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper3.toPredictionsList
import app.navigation4.logMessage
import app.reactions.usecase.GetUserIdUseCase
import app.repositories.PredictionsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import prediction.model.PredictionsList

class GetUserPredictionsUseCase(
    private val repository: PredictionsRepository,
    private val userIdProvider: GetUserIdUseCase,
) {
    suspend operator fun invoke(): Either<UiError, PredictionsList> {
        val result: Either<UiError, PredictionsList> =
            runCatching {
                // Resolved inside runCatching, so a failure to get the id yields Left rather than
                // an exception.
                val userId = userIdProvider()
                val response = repository.getUserPredictions(userId = userId)
                response.toPredictionsList()
            }.fold(
                onSuccess = { Either.Right(it) },
                onFailure = {
                    AppLogger.ReporterInstance.d(it)
                    val error = it.toUiError()
                    Either.Left(error)
                }
            )
        // Only failures log a message here.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
