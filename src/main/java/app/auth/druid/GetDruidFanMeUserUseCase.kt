package app.auth.druid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.mapper5.toUserFromFanMe
import app.model.FanUser
import app.model.UserType
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.withContext

/**
 * Fetches the Druid Fan Me user profile as a prospect.
 */
class GetDruidFanMeUserUseCase(private val druidService: ProfileRepository) {
    suspend operator fun invoke(uuid: String, source: String): Either<UiError, FanUser> =
        try {
            // Only the repository call switches to the Dispatchers.IO and NonCancellable context; mapping runs
            // in the caller's context.
            val fanme = withContext(Dispatchers.IO + NonCancellable) {
                // The profile is always requested with the PROSPECTS enum name, whatever the
                // caller passes.
                druidService.getDruidFanMeUser(
                    uuid = uuid,
                    source = source,
                    userType = UserType.PROSPECTS.name
                )
            }
            Either.Right(
                fanme.toUserFromFanMe(
                    userType = UserType.PROSPECTS,
                    prospectId = source
                )
            )
        } catch (err: Throwable) {
            AppLogger.d(err)
            Either.Left(err.toUiError())
        }.also { result ->
            // Logs the error message on failure
            consume(
                result.fold(
                    ifRight = { it },
                    ifLeft = {
                        logMessage(messageOf(it))
                        Unit
                    }
                )
            )
        }
}
