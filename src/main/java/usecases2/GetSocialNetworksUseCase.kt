/*
 * Fetches social networks from ConfigRepository and parses them with ResponseParser into a
 * SocialNetwork list as Right; any Throwable is logged and returned as a Left UiError, with no
 * extra logMessage call.
 */
package usecases2

import app.either.Either
import app.football.model.SocialNetwork
import app.http.ResponseParser
import app.logging.AppLogger
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetSocialNetworksUseCase(
    private val repository: ConfigRepository
) {
    suspend operator fun invoke(): Either<UiError, List<SocialNetwork>> =
        try {
            val dto = repository.getSocialNetwork()
            val list = ResponseParser.mapSocialNetworks(dto)
            Either.Right(list)
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
}
