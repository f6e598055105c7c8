/*
 * Fetches the standings of one edition for a single round. The round becomes a one-filter query,
 * and the repository result is mapped to ClassificationInfo. Any throwable is logged and turned
 * into a UiError on the Left, so callers get an Either instead of an exception.
 */
package app.peltarel

import app.either.Either
import app.either.exhaustive
import app.mapper3.ClassificationMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import standing.ClassificationInfo
import app.logging.AppLogger

class GetClassificationUseCase(
    private val remoteApi: FootballRepository
) {
    suspend fun getClassification(editionId: String, round: String): Either<UiError, ClassificationInfo> {
        val either: Either<UiError, ClassificationInfo> = try {
            // The round travels as a filter on the field named round, encoded with encodeQueryMap,
            // rather than as its own argument.
            val defaultRoundParam = listOf(
                FilterDto(
                    field = "round",
                    value = round,
                )
            ).encodeQueryMap()

            val result = remoteApi.getClassificationBySource(editionId, defaultRoundParam, false)
            // Mapping runs inside the try, so a mapper failure also ends up as Left.
            Either.Right(ClassificationMapper.toClassificationInfo(result))
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // A failure is also reported through the message log
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> logMessage(messageOf(either.leftValue))
        }.exhaustive
        return either
    }
}
