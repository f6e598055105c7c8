/*
 * Saves the fan's profile edits remotely, then mirrors them into the stored user row and the
 * session's fan. The steps run in order inside one try, so a failure at any step skips the later
 * ones and comes back as a logged Left. The remote patch therefore always runs before the local
 * row changes.
 */
package app.dsp

import app.database.entity.FanTable
import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper5.toUserFromExternal
import app.model.FanUser
import app.navigation4.logMessage
import app.repositories.PatchFanMeSuspend
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt

class PatchFanMeUserContinuation(
    private val deps: PatchFanMeUserDeps,
    private val userId: String,
    private val alias: String,
    private val name: String,
    private val familyName: String,
    private val notifyFlag: Boolean,
) {
    suspend operator fun invoke(): Either<UiError, Unit> {
        val result: Either<UiError, Unit> = try {
            // When the session has no auth or token, an empty string is sent in its place.
            app.repositories.PatchFanMeSuspend(alias, userId, name, familyName, notifyFlag, deps.api, deps.repository.auth?.authToken ?: "")()
            var user: FanUser? = null
            val entity: FanTable? = deps.remote.getAllUsers()
            if (entity != null) {
                entity.name = name
                entity.surname = familyName
                entity.language = userId
                entity.noSendDataToThirds = notifyFlag
                deps.remote.updateUser(entity)
                user = entity.toUserFromExternal()
            }
            // If getAllUsers returns null, user stays null and the session's fan is cleared.
            deps.repository.fan = user
            Either.Right(Unit)
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }
        // A failed call also logs the error's message
        EitherFactory.exhaustive(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}
