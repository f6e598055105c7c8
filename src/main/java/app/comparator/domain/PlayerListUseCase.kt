package app.comparator.domain

import app.either.Either
import app.either.EitherFactory
import app.football.players.Squad
import app.logging.AppLogger
import app.mapper.mapSquad
import app.navigation.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class PlayerListUseCase(private val repository: FootballRepository) {

    /**
     * Any failure from the repository or from mapSquad is caught and returned as Either.Left
     * carrying a UiError, so callers never see an exception from this call.
     */
    suspend fun fetchPlayerList(
        competitionId: String?,
        editionId: String?,
        page: Int?,
        pageSize: Int?,
        filters: Map<String, String>?
    ): Either<UiError, Squad> = try {
        val squad = repository.getPlayers(competitionId, editionId, page, pageSize, filters)
        Either.Right(vals = mapSquad(squad))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Either.Left(vals = e.toUiError())
    }.also {
        // The when must cover both branches; only a Left result is logged, through its UiError
        // message.
        EitherFactory.exhaustive(
            when (it) {
                is Either.Right -> it.vals
                is Either.Left -> logMessage(messageOf(it.vals))
            }
        )
    }
}
