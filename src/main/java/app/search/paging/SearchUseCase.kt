/*
 * Runs a search through the repository and returns either a Search or a UiError. The raw response
 * is cast to SearchDto and converted with toSearchResults. Any Throwable along the way, including
 * a failed cast, is reported to AppLogger and becomes a Left.
 */
package app.search.paging

import app.either.Either
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.search.SearchRepository
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import mappers.toSearchResults
import search.Search

// ------------------------------
// UseCase que usa el objeto singleton para loguear errores
// ------------------------------
class SearchUseCase(
    val repository: SearchRepository
) {
    suspend fun getSearch(
        query: String,
        type: String
    ): Either<UiError, Search> {

        val result: Either<UiError, Search> = try {
            Either.Right(toSearchResults(
                repository.getSearch(
                    query,
                    type,
                    true,
                ) as SearchDto))
        } catch (e: Throwable) {
            AppLogger.reportException(e)
            Either.Left(e.toUiError())
        }
        // The value of fold is discarded: the call only logs the message of a Left, and result is
        // returned unchanged.
        result.fold(
            ifRight = { it },
            ifLeft = {
                logMessage(it.messageOf())
            }
        )
        return result
    }
}
