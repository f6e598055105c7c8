package app.peltarel

import app.either.Either
import app.either.exhaustive
import app.football.model.Sponsor
import app.http.ResponseParser
import app.navigation4.logMessage
import app.repositories.SponsorsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

class GetPeltaRelSponsorsUseCase(
    private val sponsorsApi: SponsorsRepository
) {
    /**
     * Returns the sponsors for every requested format as one flat list.
     */
    suspend fun getPeltaRelSponsors(competitionId: String, formats: List<String>): Either<UiError, List<Sponsor>> {
        val either: Either<UiError, List<Sponsor>> = try {
            // One request per format on the competition's page; the lists are joined in format order.
            Either.Right(
                formats.flatMap { format ->
                    ResponseParser.mapSponsors(sponsorsApi.getSponsorsByFormat(format, competitionId, emptyList()).data)
                }
            )
        } catch (e: Throwable) {
            // A failure in any single entry's mapping turns the whole result into Left.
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
