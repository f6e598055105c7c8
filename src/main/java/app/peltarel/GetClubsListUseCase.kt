/*
 * Loads the clubs of one edition and maps them to ClubsList. Any throwable is logged and turned
 * into a UiError on the Left, so callers handle one Either instead of exceptions.
 */
package app.peltarel

import app.clubs2.toClubsList
import app.either.Either
import app.either.exhaustive
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import competition.models.ClubsList
import app.logging.AppLogger

class GetClubsListUseCase(
    private val remoteApi: FootballRepository
) {
    suspend fun getClubsList(editionId: String): Either<UiError, ClubsList> {
        val either: Either<UiError, ClubsList> = try {
            // The list is always requested with the fixed argument teamName. Because toClubsList
            // also runs inside the try, a failing mapping returns Left just like a failing
            // request.
            val result = remoteApi.getClubsListByEdition(editionId, "teamName")
            Either.Right(result.toClubsList())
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
