/*
 * Builds a login DTO from the constructor's document and credential values, posts it to the
 * repository's base URL joined with pathSuffix together with the authorization header, and returns
 * the response body. A successful status that comes with a null body is raised as an HttpException
 * instead.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelLoginDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import org.json.JSONObject

/**
 * Digital Pass login call; on failure the "message" of the error body is thrown.
 */
class LoginRalriVelSuspend(
    private val documentNumber: String,
    private val documentType: String,
    private val email: String,
    private val password: String,
    private val profileRepository: ProfileRepository,
    private val pathSuffix: String
) {

    suspend operator fun invoke(): RalriVelGeneralResponseDto {
        val loginPass = RalriVelLoginDto(
            null,
            documentNumber = documentNumber,
            documentType = documentType,
            email = email,
            password = password,
        )

        val response = profileRepository.msSettingsApi.loginRalriVel(
            path = "${profileRepository.baseUrl()}${pathSuffix}",
            auth = profileRepository.authorizationHeader(),
            loginPass = loginPass
        )

        if (response.raw().isSuccessful) {
            response.body()?.let {
                return it
            } ?: throw  retrofit2.HttpException(response)
        }

        val errorBody = response.errorBody()?.string() ?: ""
        // When the error body is missing or empty, the thrown Exception has an empty message. A
        // body that is not JSON, or that lacks "message", makes JSONObject throw a JSONException
        // here instead.
        val message = if (errorBody.isNotEmpty()) {
            JSONObject(errorBody).getString("message")
        } else ""
        throw Exception(message)
    }
}
