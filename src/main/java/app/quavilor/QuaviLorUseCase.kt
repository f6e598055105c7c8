/*
 * Fetches the QuaviLor list for a game from the football repository and returns it as an Either:
 * the list on success, or a UiError converted from any exception thrown. A failure is logged when
 * it is caught, and its UiError message is logged again before the same result is returned.
 */
package app.quavilor

import app.either.Either
import app.either.exhaustive
import app.mapping5.toQuaviLorList
import app.zenralor.QuaviLor
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

class QuaviLorUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(gameId: String): Either<UiError, List<QuaviLor>> {
        val result: Either<UiError, List<QuaviLor>> = runCatching {
            val petition = repository.getQuaviLor(gameId).toQuaviLorList()
            val players = ArrayList<QuaviLor>()
            for (player in petition.data) {
                players.add(player)
            }
            players.toList()
        }.onFailure {
            AppLogger.log(it)
        }
            .fold(onSuccess = { Either.Right(it) }, onFailure = { Either.Left(it.toUiError()) })
        // This when only logs; its value is discarded, so the caller receives the result
        // unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }

}
