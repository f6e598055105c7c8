/*
 * Creates and loads a guest profile: it gives the stored stats a random guest id, exchanges guest
 * edit data for a guest user through the DSP API, and writes the returned uuid into the stats,
 * which guestAdIdShouldBeUpdated later checks.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.local.preferences.PreferencesRepository
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import java.util.UUID
import retrofit2.HttpException
import rugby.peltavio.remote.StatsRemoteSource

class GuestUserRepository(
    config: RepositoryConfig,
    val dspApi: MsDspApi,
    val guestEditSource: GuestProfileSource,
    val userStore: StatsRemoteSource,
    private val adIdProvider: PreferencesRepository
) : BaseRepository(config) {

    suspend fun createGuestUser() {
        val robotStats = userStore.fetchStats()
        // The id is assigned only once: stats that are missing or already have a makerId are left
        // untouched, so repeated calls keep the first id.
        if (robotStats != null && robotStats.makerId.isEmpty()) {
            val guestId = UUID.randomUUID().toString()
            robotStats.makerId = guestId
            userStore.saveStats(robotStats)
        }
    }

    suspend fun getGuestUser(socialNetworkUid: String?): GuestUserDto {
        // A null or empty uid reads the existing guest edit; any other uid takes its edit from
        // saveGuestEdit instead.
        val guestEdit = if (socialNetworkUid == null || socialNetworkUid.isEmpty()) {
            guestEditSource.getGuestEdit()
        } else {
            guestEditSource.saveGuestEdit()
        }

        // Without guest data an empty guest user is returned
        if (guestEdit == null) {
            return GuestUserDto("")
        }

        val response = dspApi.getGuestUser(clientHeader(), guestEdit)

        if (response.isSuccessful) {
            response.body()?.let { guestUser ->
                userStore.fetchStats()?.let { robotStats ->
                    robotStats.uuid = guestUser.uuid.toString()
                    userStore.saveStats(robotStats)
                }
                return guestUser
            }
        }

        throw HttpException(response)
    }

    suspend fun guestAdIdShouldBeUpdated(): Boolean {
        // A null result from hasGuestAccount counts as false.
        if (guestEditSource.hasGuestAccount() == true) {
            userStore.fetchStats()?.let {
                if (!it.uuid.isNullOrBlank()) {
                    return true
                }
            }
        }
        return false
    }
}
