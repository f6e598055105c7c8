/*
 * Fetches the current fan's profile from the remote API using the repository's client header and
 * the given identifier, then saves it locally before returning the received DTO. With no stored
 * record, the DTO is mapped through toUserProfile; otherwise a new FanTable is built over the
 * stored record's id. A failed response or an empty body raises HttpException, and nothing is
 * saved.
 */
package app.repositories

import app.database.entity.FanTable
import app.mapping8.toUserProfile
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun druidFanMeCoroutine(
    profileRepository: ProfileRepository,
    identifier: String,
    prospectId: String?,
    channel: String?
): FanMeUserDto = withContext(Dispatchers.IO) {
    // Blocks until the profile has been fetched and stored locally
    runBlocking {
        val accessToken = profileRepository.clientHeader()
        val response = profileRepository.msDspApi.getDruidFanMe(
            xTApp = accessToken,
            xFanAccess = identifier
        )
        val fanMeUser = response.body()
        // The body is read before the check, so a successful status with a null body still ends in
        // the HttpException branch.
        if (response.raw().isSuccessful && fanMeUser != null) {

            // save in local with original values
            val user = profileRepository.fanLocalDataSource.fetchTeams()

            if (user == null) {
                val tableFan = fanMeUser.toUserProfile(prospectId, channel)
                profileRepository.fanLocalDataSource.saveTeam(tableFan)
            } else {
                // A null or empty prospectId keeps the stored value, so a call without one never
                // erases it.
                val idProspect = if (!prospectId.isNullOrEmpty()) prospectId else user.prospectId
                // The channel is lowercased, for example "WEB" becomes "web"; a null channel gives
                // "fan".
                val userType = channel?.lowercase() ?: "fan"
                // Arguments are positional, so their order must follow the FanTable constructor;
                // null DTO fields become empty strings or false.
                val updatedFan = FanTable(
                    user.id,
                    fanMeUser.uuid ?: "",
                    fanMeUser.name ?: "",
                    fanMeUser.surname ?: "",
                    fanMeUser.country ?: "",
                    fanMeUser.email ?: "",
                    fanMeUser.avatar ?: "",
                    fanMeUser.noSendDataToThirds ?: false,
                    userType,
                    idProspect ?: ""
                )
                profileRepository.fanLocalDataSource.saveTeam(updatedFan)
            }

            // The DTO is returned as received, not the merged FanTable.
            fanMeUser
        } else
            throw HttpException(response)
    }
}
