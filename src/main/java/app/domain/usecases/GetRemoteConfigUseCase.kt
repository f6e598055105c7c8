/*
 * Fetches the remote config, merges it onto the current session config, writes the merged value
 * back to the session and returns it. Errors are logged and come back as a Left UiError. Unlike
 * the other use cases, no message is logged for the Left.
 */
package app.domain.usecases

import app.config.Config
import app.either.Either
import app.football.model.AppSession
import app.logging.AppLogger
import app.mapping2.mergeRemoteConfig
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetRemoteConfigUseCase(
    private val session: AppSession,
    private val configRepository: ConfigRepository,
) {
    suspend operator fun invoke(): Either<UiError, Config> {
        return try {
            val config = session.config
            val configBody = configRepository.getConfig()
            val mergeRemoteConfig = configBody.mergeRemoteConfig(config)
            session.config = mergeRemoteConfig
            Either.Right(mergeRemoteConfig)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
    }
}
