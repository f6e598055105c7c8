/*
 * Fetches the download response for one pass from the settings API, using the repository's base
 * URL with the pass id appended, plus the auth token and subscription key. It returns the parsed
 * body or throws.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto
import org.json.JSONObject
import retrofit2.HttpException

class DownloadRalriVelCoroutine (private val repository: ProfileRepository, private val passId: String, private val authToken: String) {


    suspend  fun invoke(): RalriVelDownloadResponseDto {

        val response = repository.msSettingsApi.downloadRalriVel(
            repository.baseUrl() + passId,
            authToken,
            repository.subscriptionKey(),

            )
        if (response.isSuccessful) {
            // A successful response with no body is thrown as HttpException, so callers never get
            // null.
            return response.body() ?: throw HttpException(response)
        } else {
            val error = response.errorBody()?.string() ?: ""
            var msg = ""
            // An empty error body gives an Exception with an empty message. A non-empty one must
            // be JSON with a "message" string, or JSONObject throws a JSONException instead.
            if (error.length > 0)
                msg = JSONObject(error).getString("message")
            throw Exception(msg)
        }

    }
}
