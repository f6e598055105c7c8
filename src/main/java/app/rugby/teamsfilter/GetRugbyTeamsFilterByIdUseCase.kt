/*
 * Fetches teams whose "teamMaster" field equals the given value. It builds one FilterDto, encodes
 * it into query parameters, calls the repository and maps the response with
 * ResponseParser.mapTeams. Any throwable is logged and returned as Left with a UiError. A Left
 * result also has its message logged before the same result is returned.
 */
package app.rugby.teamsfilter

import app.either.Either
import app.either.exhaustive
import app.http.ResponseParser
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.RugbyTeamsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.rugby.RugbyTeamMatch
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

class GetRugbyTeamsFilterByIdUseCase(
    private val repository: RugbyTeamsRepository
) {
    suspend operator fun invoke(
        leagues : String,
    ): Either<UiError, List<RugbyTeamMatch>> {
        // Every exception from encoding, the request or the mapping ends in Left, so the caller
        // receives the error as a value.
        val result: Either<UiError, List<RugbyTeamMatch>> = try {
            val filters = listOf(
                FilterDto(
                    field = "teamMaster", // Campo sobre el cual filtrar
                    value = leagues         // Valor del filtro
                )
            )
            val queryParams = filters.encodeQueryMap()
            val getTeams = repository.getTeamsFiltered(queryParams)
            // Utilizamos la función auxiliar para mapear los datos
            val filteredList = getTeams.data?.let {
                ResponseParser.mapTeams(it)
            } ?: emptyList()
            Either.Right(filteredList)
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // This when exists only for logging: the Right branch does nothing, and exhaustive forces
        // both cases to be handled.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
