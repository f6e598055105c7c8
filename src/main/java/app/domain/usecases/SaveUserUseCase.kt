/*
 * Copies a GuestUser's fields into a GuestTable row and hands it to the stats remote source's
 * saveStats. Exceptions are not caught and reach the caller.
 */
package app.domain.usecases

import app.database.entity.GuestTable
import app.model.GuestUser
import rugby.peltavio.remote.StatsRemoteSource

class SaveUserUseCase(
    private val userRepository: StatsRemoteSource
) {

    suspend fun saveUser(guestUser: GuestUser) {
        // Each field is copied by name, so a field added to GuestUser is not saved unless it is
        // also copied here.
        val userDto = GuestTable(
            uuid = guestUser.uuid,
            makerId = guestUser.makerId,
            minorVersionPrivacyPolicy = guestUser.minorVersionPrivacyPolicy,
            majorVersionPrivacyPolicy = guestUser.majorVersionPrivacyPolicy,
            externalIdentitiesAtt = guestUser.externalIdentitiesAtt,
            clientDspId = guestUser.clientDspId,
            isAppRegistered = guestUser.isAppRegistered,
            isPrivacyPolicyAccepted = guestUser.isPrivacyPolicyAccepted,
            language = guestUser.language,
            userVersion = guestUser.userVersion
        )
        userRepository.saveStats(userDto)
    }

}
