/*
 * Loads players for the given mode, sort, paging and filters from the repository. It maps them to
 * a Squad and returns it as Either.Right. Any Throwable is logged and turned into Either.Left
 * holding a UiError.
 */
package app.comparator.domain

import app.either.Either
import app.either.EitherFactory
import app.football.players.Squad
import app.logging.AppLogger
import app.mapper3.mapSquad
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class PlayerListUseCase(private val repository: FootballRepository) {

    suspend fun fetchPlayerList(
        mode: String,
        sort: String,
        page: Int?,
        pageSize: Int?,
        filters: Map<String, String>
    ): Either<UiError, Squad> = try {
        val squad = repository.getPlayers(mode, sort, page, pageSize, filters)
        Either.Right(squad.mapSquad())
    } catch (e: Throwable) {
        AppLogger.d(e)
        Either.Left(e.toUiError())
    }.also {
        // The when covers both Either cases, but only a Left has its message logged; the Either
        // itself is returned unchanged.
        EitherFactory.exhaustive(
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(messageOf(it.leftValue))
            }
        )
    }
}
