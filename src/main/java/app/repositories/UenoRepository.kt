package app.repositories

import com.weldaria.maker.repositories.remote.api.MsUenoApi
import com.weldaria.maker.repositories.remote.dto.profile.ueno.FanMeUserUenoDto
import retrofit2.HttpException

/**
 * The Ueno identity service. Its address and organisation come from the products config
 * (login.ueno.apiUrl and orgId), so each call takes them.
 */
class UenoRepository(val msUenoApi: MsUenoApi) {

    /** The signed-in user of the token; a failed status throws HttpException. */
    suspend fun getUser(apiUrl: String, orgId: String?, token: String): FanMeUserUenoDto? {
        val response = msUenoApi.getUser("$apiUrl/user/me", "Bearer $token", orgId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()?.data
    }
}
