/*
 * Restores the session's fan, guest and auth values from the profile repository, mapping each
 * stored record to its domain type.
 */
package app.domain.usecases

import app.football.model.AppSession
import app.mapper.DtoMappers.toDomainConfig
import app.mapper5.toUserFromExternal
import app.mapping8.toAuthTokenFromSession
import app.repositories.ProfileRepository

class InitSessionUseCase(
    private val sessionState: AppSession,
    private val sessionRepository: ProfileRepository
) {

    // Each stored value replaces the session's one, also when it is missing.
    suspend fun initSession(): Boolean {
        sessionState.fan = sessionRepository.getFan()?.toUserFromExternal()
        sessionState.guest = sessionRepository.getGuest()?.toDomainConfig()
        sessionState.auth = sessionRepository.getAuth()?.toAuthTokenFromSession()
        // Returns true whenever it completes; exceptions from the repository or mappers are not
        // caught and propagate to the caller.
        return true
    }

}
