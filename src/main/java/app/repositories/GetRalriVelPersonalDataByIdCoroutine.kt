/*
 * Loads one pass's personal data from the settings API, addressed by base URL plus pass id, with
 * the auth token and subscription key. It returns the body or throws HttpException.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import retrofit2.HttpException

class GetRalriVelPersonalDataByIdCoroutine (private val repository: ProfileRepository, private val passId: String, private val authToken: String) {


    suspend fun invoke(): RalriVelPersonalDataDto {

        val response =            repository.msSettingsApi.getRalriVelPersonalDataById(
            repository.baseUrl() + passId,
            authToken,
            repository.subscriptionKey(),

            )
        if (response.isSuccessful) {
            return response.body() ?: throw HttpException(response)
        }
        else {
            // Unlike the download and edit coroutines, the error body is not parsed here; the raw
            // response travels inside the HttpException.
            throw  HttpException(response)
        }
    }
}
