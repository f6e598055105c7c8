/*
 * Fetches a classification with filters the caller has already encoded into a map, unlike the
 * preset-based use cases; success is mapped to ClassificationInfo and any thrown error becomes
 * Either.Left with a UiError.
 */
package app.classification

import app.either.Either
import app.either.EitherFactory
import app.mapper3.ClassificationMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import standing.ClassificationInfo
import timber.log.Timber

class GetClassificationFilterUseCase(
    private val api: FootballRepository,
) {
    public suspend operator fun invoke(
        edition: String, filters: Map<String, String>, hasFilters: Boolean
    ): Either<UiError, ClassificationInfo> = try {
        // hasFilters is passed through unchanged, while the preset-based use cases pass false in
        // this position.
        Either.Right(ClassificationMapper.toClassificationInfo(api.getClassificationBySource(edition, filters, hasFilters)))
    } catch (t: Throwable) {
        // Because Throwable is caught, a failure in the mapper also ends up as Either.Left.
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
