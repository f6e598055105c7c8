/*
 * Sends the stored privacy-policy version numbers for the stored prospect to dspApi on the IO
 * dispatcher. It reads the login result, the stored policy versions and the guest record, then
 * calls updateProspectShowPrivacyPolicy with a Bearer header and the prospect id. The body is
 * returned on success; otherwise HttpException is thrown.
 */
package app.repositories

import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import app.config2.RepositoryConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.FanService
import local.GuestLocalDataSource
import local.GuestProvider
import retrofit2.HttpException

internal class PrivacyPolicyRepository(
    config: RepositoryConfig,
    private val dspApi: MsDspApi,
    private val guestService: GuestLocalDataSource,
    private val guestProvider: GuestProvider,
    private val fanService: FanService
) : BaseRepository(config) {

    suspend fun updatePrivacyPolicyDruid() = withContext(Dispatchers.IO) {
        val loginResult = fanService.fetchMatches()
        val guestReadablePrivacyPolicy = guestService.fetchStats()

        val guest = guestProvider.fetchTeams()

        // Without a stored prospect there is nothing to update and null is returned
        guest?.let {
            // A missing login result or token gives an empty token, so the header becomes "Bearer
            // " alone and the request is still sent.
            val sessionToken = loginResult?.authToken ?: ""
            val bearerToken = "Bearer $sessionToken"

            val response = dspApi.updateProspectShowPrivacyPolicy(
                bearerToken = bearerToken,
                subscriptionKey = getSubscriptionKey(),
                prospectId = it.prospectId,
                privacyPolicyData = GuestEditDto(
                    majorVersionPrivacyPolicy = guestReadablePrivacyPolicy?.majorVersionPrivacyPolicy,
                    minorVersionPrivacyPolicy = guestReadablePrivacyPolicy?.minorVersionPrivacyPolicy
                )
            )

            if (response.isSuccessful) {
                response.body()?.let { body ->
                    return@withContext body
                }
            }
            throw HttpException(response)
        }
    }
}
