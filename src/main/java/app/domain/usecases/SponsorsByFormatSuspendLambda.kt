/*
 * Requests sponsors for a format code, sponsor type and id list through the repository held by a
 * SponsorsDataSource. It maps them with SponsorsMapper and returns an Either, logging failures
 * like the other use cases. Arguments are fixed at construction, so every invocation repeats the
 * same request.
 */
package app.domain.usecases

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper.SponsorsMapper
import app.navigation4.logMessage
import app.repositories.messageOf
import app.repositories.toUiError

class SponsorsByFormatSuspendLambda(
    private val dataSource: SponsorsDataSource,
    private val formatCode: String,
    private val sponsorType: String,
    private val ids: @JvmSuppressWildcards List<String>,
) {
    /**
     * The return type is inferred from the try expression, so the Left side holds whatever
     * toUiError produces.
     */
    suspend operator fun invoke() = run {
        val result = try {
            val sponsorsBody = dataSource.sponsorsApi.getSponsorsByFormat(
                formatCode,
                sponsorType,
                ids
            )
            Either.Right(SponsorsMapper.toSponsors(sponsorsBody))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        result
    }
}
