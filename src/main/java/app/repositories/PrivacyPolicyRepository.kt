/*
 * Reads and updates privacy-policy state against the DSP API, using three local sources for the
 * stored user records and a preferences store for the policy text. Fetching a policy writes its
 * major and minor numbers onto the stored guest record, and the show and update calls later send
 * those numbers back, so getPrivacyPolicy has to run first for them to be current. In both show
 * calls a stored prospect takes priority over a guest when choosing the endpoint. Each request
 * throws HttpException unless it succeeds with a body.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.local.preferences.PreferencesRepository
import app.model.UserType
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.ShowPrivacyPolicyDto
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import rugby.peltavio.remote.MatchRemoteSource
import rugby.peltavio.remote.StatsRemoteSource
import rugby.peltavio.remote.TeamRemoteSource
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivacyPolicyRepository(
    config: RepositoryConfig,
    private val dspApi: MsDspApi,
    private val guestService: StatsRemoteSource,
    private val guestProvider: TeamRemoteSource,
    private val fanService: MatchRemoteSource,
    private val privacyContentStore: PreferencesRepository
) : BaseRepository(config) {
    suspend fun getPrivacyPolicy(version: String?): PrivacyPolicyDto {
        // A null version is sent as an empty string.
        val response = dspApi.getPrivacyPolicy(config.genericSubscriptionKey, version ?: "")
        val dto =
            if (response.isSuccessful) response.body()
            else null
        if (dto !== null) {
            // The guest record may be absent; the version fields are then left unset and saveStats
            // still receives the null record. A missing major or minor is stored as 0.
            val guest = guestService.fetchStats()
            guest?.majorVersionPrivacyPolicy = dto.major ?: 0
            guest?.minorVersionPrivacyPolicy = dto.minor ?: 0
            guestService.saveStats(guest)
            // Stores the policy text before returning
            runBlocking {
                privacyContentStore.putString("CONTENT_PRIVACY", dto.content ?: "")
            }
            return dto
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Asks whether the policy must be shown: by prospect id when a prospect is stored, otherwise
     * by the guest's uuid and saved version. With neither stored it throws before any request is
     * sent.
     */
    suspend fun getShowPrivacyPolicyDruid(): ShowPrivacyPolicyDto {
        val prospectEntity = guestProvider.fetchTeams()
        val guestEntity = guestService.fetchStats()
        fanService.fetchMatches()
        val response =
            if (prospectEntity == null) {
                if (guestEntity == null) {
                    throw Exception("Guest and fan are null")
                } else {
                    dspApi.getGuestShowPrivacyPolicy(
                        xTApp = config.genericSubscriptionKey,
                        language = "Accept-Language",
                        id = guestEntity.uuid,
                        privacyPolicy = "${guestEntity.majorVersionPrivacyPolicy}.${guestEntity.minorVersionPrivacyPolicy}"
                    )
                }
            } else {
                dspApi.getProspectShowPrivacyPolicy(
                    xTApp = config.genericSubscriptionKey,
                    language = "Accept-Language",
                    id = prospectEntity.prospectId,
                    privacyPolicy = "PrivacyName"
                )
            }
        // A success with an empty body also throws HttpException for the same response.
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        } ?: throw HttpException(response)
    }

    /**
     * Same choice as getShowPrivacyPolicyDruid, except that a stored prospect leads to the fan
     * endpoint, authorised by the stored fan's auth token or by an empty string when no fan is
     * stored.
     */
    suspend fun getShowPrivacyPolicyDsp(): ShowPrivacyPolicyDto {
        val prospect = guestProvider.fetchTeams()
        val guest = guestService.fetchStats()
        val fan = fanService.fetchMatches()
        val response = if (prospect == null) {
            if (guest == null) {
                throw Exception("Guest and fan are null")
            } else {
                dspApi.getGuestShowPrivacyPolicy(
                    xTApp = config.genericSubscriptionKey,
                    language = "Accept-Language",
                    id = guest.uuid,
                    privacyPolicy = "${guest.majorVersionPrivacyPolicy}.${guest.minorVersionPrivacyPolicy}"
                )
            }
        } else {
            dspApi.getFanShowPrivacyPolicy(
                xTApp = config.genericSubscriptionKey,
                language = "Accept-Language",
                xFanAccess = fan?.authToken ?: ""
            )
        }
        return response.body()?.takeIf {
            response.isSuccessful
        } ?: throw HttpException(response)
    }

    /**
     * Stores the policy version the last fetch kept on the guest as the signed-in user's accepted
     * one: a stored fan's on its profile (the fan request getShowPrivacyPolicyDsp reads back), any
     * other stored user through updatePrivacyPolicyDruid. Null when no user is stored.
     */
    suspend fun updatePrivacyPolicySigned(): Any? {
        val user = guestProvider.fetchTeams()
        // A missing user also goes to updatePrivacyPolicyDruid, which reads the same record and
        // then returns null.
        if (user?.userType != UserType.FAN.value) return updatePrivacyPolicyDruid()
        val version = guestService.fetchStats()
        // Only the two accepted-version fields are filled and the others stay null; with no guest
        // record both versions are null too.
        val response = dspApi.updatePrivacyPolicy(
            xTApp = config.genericSubscriptionKey,
            xFanAccess = fanService.fetchMatches()?.authToken ?: "",
            guestEditDto = GuestEditDto(null, null, null, null, version?.majorVersionPrivacyPolicy, version?.minorVersionPrivacyPolicy, null)
        )
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    /**
     * Runs on the IO dispatcher and sends the versions saved on the guest record as the prospect's
     * accepted versions, authorised by the stored fan's token.
     */
    suspend fun updatePrivacyPolicyDruid() = withContext(Dispatchers.IO) {
        val loginResult = fanService.fetchMatches()
        val guestReadablePrivacyPolicy = guestService.fetchStats()

        val guest = guestProvider.fetchTeams()

        // Without a stored prospect there is nothing to update and null is returned
        guest?.let {
            val sessionToken = loginResult?.authToken ?: ""
            // A token "abc" gives "Bearer abc"; with no stored fan the header is "Bearer " with
            // nothing after it.
            val bearerToken = "Bearer $sessionToken"

            val response = dspApi.updateProspectShowPrivacyPolicy(
                auth = bearerToken,
                xTApp = subscriptionKey(),
                prospectId = it.prospectId,
                guestEditDto = GuestEditDto(
                    language = null,
                    country = null,
                    consents = null,
                    noConsents = null,
                    majorVersionAccepted = guestReadablePrivacyPolicy?.majorVersionPrivacyPolicy,
                    minorVersionAccepted = guestReadablePrivacyPolicy?.minorVersionPrivacyPolicy,
                    externalEntities = null
                )
            )

            // Only a successful response with a body leaves withContext as a result; every other
            // outcome falls through to the throw.
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    return@withContext body
                }
            }
            throw HttpException(response)
        }
    }
}
