/*
 * Handles DranoLin account lookups and keeps the user's auth tokens in the local store reached
 * through tokenDao. Requests authenticate with a Basic header built from the tenant key and
 * secret, plus subscriptionKey(). A response is returned only when its status succeeded and its
 * body is present. saveUserTokens is the write step that UserAuthTokenFetcher runs after a token
 * request succeeds.
 */
package app.repositories

import app.carousel.cache.encodeBase64
import app.config2.RepositoryConfig
import app.database.entity.AuthInfoTable
import app.local.preferences.PreferencesRepository
import app.network.ApiException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.DranoLinApi
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAccountExistsResponseDranoLinDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import rugby.peltavio.remote.MatchRemoteSource
import rugby.peltavio.remote.StatsRemoteSource
import rugby.peltavio.remote.TeamRemoteSource

/**
 * The key/secret Basic header and subscriptionKey() both come from the shared config; the three sources are
 * kept under the names given here.
 */
class DranoLinRepository(
        config: RepositoryConfig,
        val api: DranoLinApi,
        val credentials: PreferencesRepository,
        val sessionDao: StatsRemoteSource,
        val userDao: TeamRemoteSource,
        val tokenDao: MatchRemoteSource,
) : BaseRepository(config) {

        // Updates the stored token record, or stores a new one when none exists yet
        suspend fun saveUserTokens(userAuthTokenResponse: UserAuthTokenResponseDranoLinDto): AuthInfoTable {
                // When a record already exists, it is changed in place and saved again, keeping
                // its id; a missing access or refresh token is stored as an empty string.
                val tokenDb = tokenDao.fetchMatches()?.apply {
                        this.authToken = userAuthTokenResponse.accessToken ?: ""
                        this.refreshToken = userAuthTokenResponse.refreshToken ?: ""
                        tokenDao.saveMatch(this)
                } ?: kotlin.run {
                        // When no record is stored yet, a new one starts with id 0 and an empty
                        // idToken.
                        val authInfoTable = AuthInfoTable(
                                id = 0,
                                authToken = userAuthTokenResponse.accessToken ?: "",
                                refreshToken = userAuthTokenResponse.refreshToken ?: "",
                                idToken = ""
                        )
                        tokenDao.saveMatch(authInfoTable)
                        // This object is returned as it is, so the caller gets the same record
                        // that was saved.
                        authInfoTable
                }
                return tokenDb
        }

        // The sign-out scope is the club's DranoLin id.
        val scope: String get() = config.clubIdDranoLin

        suspend fun getUserAccountExists(
                email: String
        ): UserAccountExistsResponseDranoLinDto {
                // The key and secret are joined with a colon and Base64 encoded;
                // UserAuthTokenFetcher builds the same header.
                val basicAuth = "basic " + (
                        config.tenantKeyDranoLin + ":" + config.tenantSecretDranoLin
                ).encodeBase64()
                val apiResponse = api.getAccountExists(
                        authorization = basicAuth,
                        apiKeyDranoLin = subscriptionKey(),
                        email = email,
                )

                // A null body on a successful status also throws, so the result is never null.
                if (apiResponse.raw().isSuccessful && apiResponse.body() != null) {
                        return apiResponse.body()!!
                } else {
                        throw ApiException(apiResponse)
                }
        }

        /** New tokens for the refresh token, saved before they are returned. */
        suspend fun getRefreshTokenUser(refreshToken: String): UserAuthTokenResponseDranoLinDto =
                UserRefreshTokenCoroutine(this, refreshToken)()
}
