/*
 * Reads a user's consent information from the DSP API in four variants, each sending the client
 * header and returning the parsed ConsentsInfoDto. All four share one pattern: keep the response
 * only when it is successful, and throw HttpException when it is not or when its body is null.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import retrofit2.HttpException

class ConsentsRepository(
    config: RepositoryConfig,
    val dspApi: MsDspApi,
) : BaseRepository(config) {

    suspend fun getConsents(userId: String): ConsentsInfoDto {
        val response = dspApi.getConsents(
            xTApp = clientHeader(),
            language = userId
        )
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    suspend fun getFanMeConsents(userId: String): ConsentsInfoDto {
        val response = dspApi.getFanMeConsents(
            xTApp = clientHeader(),
            xFanAccess = userId
        )
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    /**
     * Unlike the first two lookups, guest and prospect calls pass "no-cache" as the cache value
     * and send the user id as the guest id.
     */
    suspend fun getGuestConsents(userId: String): ConsentsInfoDto {
        val response = dspApi.getGuestConsents(
            cache = "no-cache",
            xTApp = clientHeader(),
            guestId = userId
        )
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

    suspend fun getProspectConsents(userId: String): ConsentsInfoDto {
        val response = dspApi.getProspectConsents(
            cache = "no-cache",
            xTApp = clientHeader(),
            guestId = userId
        )
        return response.takeIf { it.isSuccessful }?.body() ?: throw HttpException(response)
    }

}
