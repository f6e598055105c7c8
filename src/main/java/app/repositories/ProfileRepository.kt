/*
 * Wraps the app's profile, settings, login and digital-pass network calls, and keeps local copies
 * of some of what they return. Most methods call a Retrofit API with clientHeader(); the settings
 * calls also send subscriptionKey(). They return the body only when the raw response is successful
 * and the body is non-null, and throw HttpException(res) otherwise. Some calls store side results
 * before returning: external identities go onto the stored guest record, login and account URLs go
 * into dataStorePreferences, and tokens go into the auth record. The digital-pass methods pass
 * this repository and a path to helper objects.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.database.entity.AuthInfoTable
import app.local.preferences.PreferencesRepository
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.api.MsUenoApi
import com.weldaria.maker.repositories.remote.api.MsUnidyApi
import com.weldaria.maker.repositories.remote.dto.onboarding.UserMeDto
import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.BookTicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketStatusDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.UserGuestIdDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import rugby.peltavio.remote.LineupRemoteSource
import rugby.peltavio.remote.MatchRemoteSource
import rugby.peltavio.remote.StatsRemoteSource
import rugby.peltavio.remote.TeamRemoteSource

/**
 * The four API fields are the remote side, and the four *DataSource fields hold the guest, fan,
 * auth and ticket data kept locally. repositoryConfig is only handed to BaseRepository. An
 * unsuccessful status and a 2xx reply with a null body both reach callers as the same
 * HttpException type.
 */
class ProfileRepository(

    repositoryConfig: RepositoryConfig,
    val msDspApi: MsDspApi,
    val msUenoApi: MsUenoApi,
    val msUnidyApi: MsUnidyApi,
    val msSettingsApi: MsSettingsApi,
    val dataStorePreferences: PreferencesRepository,

    val guestLocalDataSource: StatsRemoteSource,
    val fanLocalDataSource: TeamRemoteSource,
    val authLocalDataSource: MatchRemoteSource,
    val ticketLocalDataSource: LineupRemoteSource,

    ) : BaseRepository(repositoryConfig) {

    /**
     * userId is the path segment of every per-user settings call here.
     */
    suspend fun getUserMe(userId: String) =
        msSettingsApi.getUserMe(userId, subscriptionKey(), clientHeader())
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun postUserMe(userId: String, body: UserMeDto) =
        msSettingsApi.postUserMe(userId, subscriptionKey(), clientHeader(), body)
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun getWelcome() =
        msSettingsApi.getWelcome(subscriptionKey(), clientHeader())
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun getWelcomeTeams() =
        msSettingsApi.getWelcomeTeams(subscriptionKey(), clientHeader())
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun saveInterests(userId: String, body: InterestsDto) =
        msSettingsApi.saveInterests(userId, subscriptionKey(), clientHeader(), body)
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun getInterests(userId: String) =
        msSettingsApi.getInterests(userId, subscriptionKey(), clientHeader())
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun saveFavourites(userId: String, body: FavouritesDto) =
        msSettingsApi.saveFavourites(userId, subscriptionKey(), clientHeader(), body)
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun getFavourites(userId: String) =
        msSettingsApi.getFavourites(userId, subscriptionKey(), clientHeader())
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    /**
     * Unlike the settings calls, this sends no subscription key. On success the identities are
     * written to the guest record before the DTO is returned, so the caller gets the body only
     * after that save has finished.
     */
    suspend fun getExternalIdentities(userId: String) =
        msDspApi.getExternalIdentities(clientHeader(), userId)
            .let { res ->
                if (res.raw().isSuccessful) {
                    res.body()?.let {
                        // Pick the clientDspId and att identities and store them on the guest
                        var clientDspId = ""
                        var att = ""
                        // Names are compared lower-cased, so "ATT" and "att" both match. If a name
                        // occurs twice, the later entry wins, and an absent name or a null value
                        // leaves "". Example: [ClientDspId=null, ATT=x] gives clientDspId "" and
                        // att "x".
                        it.identities?.forEach {
                            if (it.name?.lowercase() == "clientdspid") {
                                clientDspId = it.value ?: ""
                            } else if(it.name?.lowercase() == "att") {
                                att = it.value ?: ""
                            }
                        }
                        saveExternalIdentities(att, clientDspId)
                        it
                    } ?: throw HttpException(res)
                } else {
                    throw HttpException(res)
                }
            }

    /**
     * Reads the guest record, sets both identity fields on it and writes it back through
     * saveStats, so the record's other fields stay as they were read.
     */
    private suspend fun saveExternalIdentities(att: String, clientDspId: String) {
        val guest = guestLocalDataSource.fetchStats()
        guest?.apply { externalIdentitiesAtt = att}
        guest?.apply { this.clientDspId = clientDspId }
        guestLocalDataSource.saveStats(guest)
    }

    /**
     * lang is passed through unchanged, null included.
     */
    suspend fun getCountries(lang: String?) =
        msDspApi.getCountries(clientHeader(), lang)
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    /**
     * The login and sign-up URLs are saved under FAN_LOGIN_URL and FAN_SIGNUP_URL before the body
     * is returned. getLoginUrlDruid writes the same two keys, so whichever of the two ran last
     * decides the stored values.
     */
    suspend fun getLoginUrlDsp() =
        msDspApi.getLoginUrl(clientHeader())
           .let { res ->
                val body = res.body()
                if (res.raw().isSuccessful && body != null) {
                    dataStorePreferences.putString("FAN_LOGIN_URL", body.url.toString())
                    dataStorePreferences.putString("FAN_SIGNUP_URL", body.signUpUrl.toString())
                    body
                } else {
                    throw HttpException(res)
                }
            }

    /**
     * guestId is wrapped in UserGuestIdDto as the request body, while fanId is passed as a
     * separate argument.
     */
    suspend fun convertFanToProspect(fanId: String, guestId: String) =
        msDspApi.convertFanToProspect(clientHeader(), fanId, UserGuestIdDto(guestId))
            .let { res ->
                val body = res.body()
                // A successful status with a null body throws HttpException exactly as a failed status does.
                if (res.raw().isSuccessful && body != null) {
                    body
                } else {
                    throw HttpException(res)
                }
            }

    /**
     * Keeps a single auth record. If fetchMatches returns one, its three tokens are overwritten
     * and it is updated in place; otherwise a new AuthInfoTable is built with 0 as its first
     * argument and saved. A null token in authDto is stored as "". The return inside apply leaves
     * the function, so the run branch executes only when no record exists.
     */
    suspend fun saveFanToken(authDto: TokenUserDto): AuthInfoTable {
        val auth = authLocalDataSource.fetchMatches()
        auth?.apply {
            auth.authToken = authDto.accessToken ?: ""
            auth.refreshToken = authDto.refreshToken ?: ""
            auth.idToken = authDto.idToken ?: ""
            authLocalDataSource.updateMatch(auth)
            return auth
        } ?: run {
            val legacyAuthInfo = AuthInfoTable(
                0,
                authDto.accessToken ?: "",
                authDto.refreshToken ?: "",
                authDto.idToken ?: "",
            )
            authLocalDataSource.saveMatch(legacyAuthInfo)
            return legacyAuthInfo
        }
    }

    /**
     * user and password are passed where the other calls pass subscriptionKey(), and the URL uses fan_id
     * rather than a user id.
     */
    suspend fun bookTicket(user: String, password: String, fan_id: String, event_id: String, seat_id: String, product_id: String, price_range_id: String, price_range_value: String) =
        msSettingsApi.bookTicket(baseUrl() + fan_id, user, password, clientHeader(), BookTicketDto(event_id, seat_id, product_id, price_range_id, price_range_value))
            .let { res ->
                if (res.raw().isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res)
            }

    suspend fun getLoginUrlDruid() =
        msDspApi.getDruIdLoginUrl(clientHeader())
           .let { res ->
                val body = res.body()
                if (res.raw().isSuccessful && body != null) {
                    dataStorePreferences.putString("FAN_LOGIN_URL", body.url.toString())
                    dataStorePreferences.putString("FAN_SIGNUP_URL", body.signUpUrl.toString())
                    body
                } else {
                    throw HttpException(res)
                }
            }

    /**
     * The refresh token is sent in a RefreshTokenUserRequestDto body. Success needs both a 2xx
     * status and a non-null body, and that body is returned as is.
     */
    suspend fun deleteDruidRefreshToken(refreshToken: String) =
        msDspApi.deleteDruidRefreshToken(clientHeader(), RefreshTokenUserRequestDto(refreshToken))
            .let { res ->
                val body = res.body()
                if (res.raw().isSuccessful && body != null) {
                    body
                } else {
                    throw HttpException(res)
                }
            }

    /**
     * token goes to getDruIdUrls. On success, saveDruidUrls stores the edit, unsubscribe and
     * logout URLs before the body is returned, so a thrown HttpException leaves the previously
     * stored URLs untouched.
     */
    suspend fun getProfileUrl(token: String) =
        msDspApi.getDruIdUrls(clientHeader(), token)
            .let { res ->
                val body = res.body()
                if (res.raw().isSuccessful && body != null) {
                    saveDruidUrls(body)
                    body
                } else {
                    throw HttpException(res)
                }
            }

    /**
     * Runs on Dispatchers.IO with NonCancellable, so once started, the delete and its status check
     * finish even if the calling coroutine is cancelled. It returns Unit on success, and a null
     * body counts as failure just like a non-2xx status.
     */
    suspend fun deleteFanMe(token: String) =
        withContext(Dispatchers.IO + NonCancellable) {
            msDspApi.deleteFanMe(clientHeader(), token)
                .let { res ->
                    val body = res.body()
                    if (res.raw().isSuccessful && body != null) {} else {
                        throw HttpException(res)
                    }
                }
        }

    /**
     * Each URL is stored through toString() under DRUID_PROFILE_URL, DRUID_UNSUBSCRIBE_URL and
     * DRUID_LOGOUT_URL. These are three separate writes, not one combined update.
     */
    private suspend fun saveDruidUrls(body: AccountsUrlDto) {
        dataStorePreferences.putString("DRUID_PROFILE_URL", body.editUrl.toString())
        dataStorePreferences.putString("DRUID_UNSUBSCRIBE_URL", body.unsubscribeUrl.toString())
        dataStorePreferences.putString("DRUID_LOGOUT_URL", body.logoutUrl.toString())
    }

    /**
     * Both fan-me lookups are delegated to helpers, which receive this repository along with the
     * caller's arguments.
     */
    suspend fun getFanMeUser(token: String) = FanMeFetcher(this, token).fetch()

    suspend fun getDruidFanMeUser(uuid: String, source: String, userType: String) =
        druidFanMeCoroutine(this, uuid, source, userType)

    /**
     * These three getters return whatever their local source holds, with no network call.
     */
    suspend fun getFan() = fanLocalDataSource.fetchTeams()

    suspend fun getGuest() = guestLocalDataSource.fetchStats()

    suspend fun getAuth() = authLocalDataSource.fetchMatches()

    /**
     * Runs on Dispatchers.IO. The fan and auth records are deleted only if present, and the guest
     * record is left in place. CODE_TO_GET_TOKEN is overwritten with an empty string rather than
     * removed.
     */
    suspend fun clearCredentials(): Unit = withContext(Dispatchers.IO) {
        fanLocalDataSource.fetchTeams()?.run {
            fanLocalDataSource.deleteTeam(this)
        }
        authLocalDataSource.fetchMatches()?.run {
            authLocalDataSource.deleteMatch(this)
        }
        dataStorePreferences.putString("CODE_TO_GET_TOKEN", "")
    }

    // ---- digital pass (the season-ticket member area): baseUrl() followed by the call's path ----

    /** Finds the member's pass by the holder's document, or by the pass number (label). */
    suspend fun loginRalriVel(label: String, documentNumber: String, documentType: String, email: String, token: String) =
        LoginRalriVelSuspend(documentNumber, documentType, email, label, this, "digital-passes/login")()

    /** The games the members' passes are offered for, in the app's language. */
    suspend fun getRalriVelList(authToken: String) =
        RalriVelTicketsFetcher(this, "digital-passes/tickets").fetch() as RalriVelTicketListDto

    /**
     * Unlike the other calls, this sends authToken and subscriptionKey() with no clientHeader().
     * It checks res.isSuccessful directly, which reads the same status as res.raw().isSuccessful.
     */
    suspend fun getStreetTypeList(authToken: String) =
        msSettingsApi.getStreetTypes(baseUrl() + "digital-passes/street-types", authToken, subscriptionKey())
            .let { res -> if (res.isSuccessful) res.body() ?: throw HttpException(res) else throw HttpException(res) }

    /** Sends the booked ticket of the pass (label) again to the holder's e-mail. */
    suspend fun recoverTicket(token: String, email: String, label: String) =
        RecoverTicketContinuation(this, "digital-passes/recover", email, label).recover()

    suspend fun resendEmailBookTicket(token: String, email: String, label: String) =
        ResendEmailContinuation(this, "digital-passes/resend", email, label).resend()

    /** The state of the pass's (seasonId) ticket for one game (competitionId). */
    suspend fun getRalriVelTicket(authToken: String, seasonId: String, competitionId: String) =
        RalriVelTicketFetcher(this, seasonId, competitionId, seasonId).fetch() as RalriVelTicketStatusDto

    /**
     * getTicket and giveTicket hand authToken to their helpers. getTicket casts the helper's
     * result to TicketDto, which throws ClassCastException if another type comes back.
     */
    suspend fun getTicket(authToken: String, ticketKey: String, ticketcode: String) =
        GetTicketSuspendLambda(this, ticketKey, ticketcode, authToken)() as TicketDto

    suspend fun giveTicket(authToken: String, seasonId: String, competitionId: String) =
        GiveTicketLambda(this, seasonId, competitionId, authToken)()

    /** The local store of the tickets sent (TicketLocalDataSource). */
    val dao get() = ticketLocalDataSource
}
