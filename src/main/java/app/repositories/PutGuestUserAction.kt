/*
 * Sends a guest profile update built from the given fields, the stored privacy policy version and
 * saved guest edit entities, then re-saves the stored stats.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import retrofit2.HttpException

suspend fun GuestUserRepository.putGuestUser(
    name: String,
    sur: String,
    ids: List<String>,
    idsExternalEntities: List<String>
) {
    val privacy = userStore.fetchStats()
    val major = privacy?.majorVersionPrivacyPolicy
    val minor = privacy?.minorVersionPrivacyPolicy
    val dto = guestEditSource.saveGuestEdit()
    val request = GuestEditDto(name, sur, ids, idsExternalEntities, major, minor, dto?.externalEntities)
    privacy?.let {
        // With no stored stats or a null or blank uuid, no request is sent and the call returns
        // quietly.
        if (it.uuid == null || it.uuid!!.isBlank()) return@let
        val res = dspApi.putGuestUser(clientHeader(), it.uuid!!, request)
        if (res.raw().isSuccessful) {
            res.body() ?: throw HttpException(res)
            userStore.saveStats(it)
        } else throw HttpException(res)
    }
}
