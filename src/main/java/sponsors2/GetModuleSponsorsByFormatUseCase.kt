/*
 * Fetches sponsors for a module code and format, filtered by the given ids, and maps each returned
 * item to a Sponsor. Any exception is logged and becomes a Left holding a UiError. The Left's
 * message is then logged once more before the same result is returned.
 */
package sponsors2

import app.either.Either
import app.either.EitherFactory
import app.navigation4.logMessage
import app.repositories.SponsorsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import app.football.model.Sponsor
import app.mappers.DtoMappers

class GetModuleSponsorsByFormatUseCase(
    private val repository: SponsorsRepository
) {
    suspend operator fun invoke(moduleCode: String, formatCode: String, filterIds: List<String>): Either<UiError, List<Sponsor>> {
        val result: Either<UiError, List<Sponsor>> = try {
            val remote = this.repository.getSponsorsByFormat(moduleCode, formatCode, filterIds)
            val list = ArrayList<Sponsor>()
            // A null data list gives a Right holding an empty list rather than an error.
            remote.data?.forEach { list.add(DtoMappers.toSponsor(it)) }
            Either.Right(list)
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Failures are reported before the result is handed back unchanged
        val value = when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                logMessage(messageOf(result.leftValue))
                Unit
            }
        }
        EitherFactory.wrapRight(value)
        return result
    }
}
