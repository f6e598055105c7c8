/*
 * Loads the current fan user from UenoRepository with a caller-supplied token and the Ueno login
 * settings held in AppSession, then maps it to a FanUser of type FAN. All work runs on the IO
 * dispatcher, and a failure becomes a logged Left UiError.
 */
package app.interests

import app.either.exhaustive
import app.football.model.AppSession
import app.logging.AppLogger
import app.mapper4.toUserModel
import app.navigation4.logMessage
import app.either.Either
import app.model.FanUser
import app.model.UserType
import app.repositories.UiError
import app.repositories.UenoRepository
import app.repositories.UenoUserContinuation
import app.repositories.messageOf
import errormapping.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class GetUenoFanMeUserUseCase(
    val api: UenoRepository,
    val store: AppSession,
) {
    suspend operator fun invoke(token: String): Either<UiError, FanUser> =
        withContext(Dispatchers.IO) {
            val result: Either<UiError, FanUser?> =
                try {
                    // The fetch runs under NonCancellable, so once started it completes even if
                    // the caller's coroutine is cancelled. orgId is passed as possibly null when
                    // the session has no products, login or ueno entry, while apiUrl is made
                    // non-null with orEmpty.
                    val dto =
                        withContext(
                            Dispatchers.IO + NonCancellable,
                            UenoUserContinuation(
                                api = api,
                                orgId = store.products?.login?.ueno?.orgId,
                                token = token,
                                apiUrl = store.products?.login?.ueno?.apiUrl.orEmpty(),
                            ),
                        )
                    // A null dto yields a Right that holds null, not a Left.
                    Either.Right(dto?.toUserModel(type = UserType.FAN))
                } catch (throwable: Throwable) {
                    AppLogger.error(throwable)
                    Either.Left(ErrorMapper.toUiError(throwable))
                }
            // Using the when as an expression through exhaustive makes the compiler require both
            // Either cases; only the Left branch has a side effect.
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }.exhaustive
            result
        } as Either<UiError, FanUser>
}
