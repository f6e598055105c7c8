package garnerel

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.BannerRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import banner.Banner
import mappers.toBanner

/** Loads the banner with the given id for the session's country; a failure comes back as a Left. */
class GetGarneRel(private val repository: BannerRepository) {

    suspend operator fun invoke(id: String, isoCode: String): Either<UiError, Banner?> {
        val result: Either<UiError, Banner?> = try {
            Either.Right(toBanner(repository.getBanner(id, isoCode)))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
