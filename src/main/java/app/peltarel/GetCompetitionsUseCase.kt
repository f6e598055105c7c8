/*
 * Lists competitions of an optional type, narrowed by filters the caller supplies. The response is
 * rebuilt into a CompetitionList, with defaults for any absent fields. Errors are logged and
 * returned as a UiError instead of being thrown.
 */
package app.peltarel

import app.either.Either
import app.either.exhaustive
import app.mapping5.toCompetition
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import competition.models.CompetitionList
import app.logging.AppLogger

class GetCompetitionsUseCase(
    private val remoteApi: FootballRepository
) {

    /**
     * Returns Right with the rebuilt list, or Left when either the request or the mapping of any
     * single competition throws. One bad item therefore fails the whole list.
     */
    suspend fun getCompetitions(
        type: String?,
        queryParams: List<FilterDto>
    ): Either<UiError, CompetitionList> {
        val either: Either<UiError, CompetitionList> = try {
            // A null type is sent as an empty string. An empty queryParams list is still encoded
            // and passed on.
            val result =
                remoteApi.getCompetitions(type.orEmpty(), queryParams.encodeQueryMap())
            // Missing fields become an empty source, a zero total and no competitions.
            Either.Right(
                CompetitionList(
                    source = result.source.orEmpty(),
                    total = result.total ?: 0,
                    data = result.data.orEmpty().map { it.toCompetition() },
                )
            )
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // A failure is also reported through the message log
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> logMessage(messageOf(either.leftValue))
        }.exhaustive
        return either
    }
}
