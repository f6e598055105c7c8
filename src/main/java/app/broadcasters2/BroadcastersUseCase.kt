/*
 * Loads broadcasters of the given type for the session's ISO code and maps each returned entry to
 * a Broadcaster. A failed call is logged, converted to a UiError on the Left, and its message is
 * passed to logMessage.
 */
package app.broadcasters2

import app.either.Either
import app.football.model.AppSession
import app.mapper3.MatchMapper
import app.navigation4.logMessage
import app.repositories.MiscellaneousRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import broadcasters.Broadcaster
import app.logging.AppLogger

class BroadcastersUseCase(
    private val api: MiscellaneousRepository,
    private val config: AppSession
) {
    suspend fun getBroadcasters(type: String): Either<UiError, List<Broadcaster>> {
        val response = runCatching {
            api.getBroadcasters(
                type,
                config.isoCode
            ).data?.map {
                MatchMapper.toBroadcaster(it)
            } ?: emptyList()
        }
        return response.fold(onSuccess = {
            Either.Right(it)
        }, onFailure = {
            AppLogger.d(it)
            Either.Left(it.toUiError())
        }).onLeft { logMessage(it.messageOf()) }
    }
}
