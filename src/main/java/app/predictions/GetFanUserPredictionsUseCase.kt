/*
 * Fetches the predictions belonging to the given fan and maps them to a PredictionsList. Fetch and
 * mapping run inside runCatching, so a thrown error becomes a Left UiError after being reported to
 * AppLogger, while success becomes Right.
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

class GetFanUserPredictionsUseCase(
    private val repository: PredictionsRepository,
) {
    suspend operator fun invoke(fanId: String): Either<UiError, PredictionsList> {
        val result: Either<UiError, PredictionsList> =
            runCatching {
                // fanId is passed on as given; no check for blank values happens here.
                val response = repository.getFanPredictions(fanId = fanId)
                response.toPredictionsList()
            }.fold(
                onSuccess = { Either.Right(it) },
                onFailure = {
                    AppLogger.ReporterInstance.d(it)
                    val error = it.toUiError()
                    Either.Left(error)
                }
            )
        // Left results additionally log their UiError message; Right passes through.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
