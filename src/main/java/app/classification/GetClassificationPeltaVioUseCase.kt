/*
 * Fetches a group classification from its own repository call keyed by competition, edition and
 * group, converts the DTO with its toClassificationInfo extension and returns it as Either.Right,
 * or Either.Left with a UiError if fetching or converting throws.
 */
package app.classification

import app.either.Either
import app.either.EitherFactory
import app.mapper3.toClassificationInfo
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import standing.ClassificationInfo
import timber.log.Timber

class GetClassificationPeltaVioUseCase(
    private val api: FootballRepository,
) {
    suspend operator fun invoke(competition: String, edition: String, group: String): Either<UiError, ClassificationInfo> = try {
        val dto = api.getClassificationPeltaVioBySource(competition, edition, group)
        // Conversion sits inside the try, so a mapping failure is reported as an error rather than
        // thrown to the caller.
        Either.Right(dto.toClassificationInfo())
    } catch (t: Throwable) {
        Timber.d(t)
        Either.Left(t.toUiError())
    }
        .also { result ->
            // Errors are logged; the result itself is returned unchanged
            EitherFactory.consume(
                when (result) {
                    is Either.Right -> result.value
                    is Either.Left -> logMessage(messageOf(result.leftValue))
                }
            )
        }
}
