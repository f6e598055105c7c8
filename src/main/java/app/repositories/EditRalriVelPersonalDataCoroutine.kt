/*
 * Sends the twelve personal-data fields for one pass to the settings API as a single DTO,
 * addressed by base URL plus pass id. It succeeds with a value or throws an Exception carrying the
 * server's message.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import org.json.JSONObject

class EditRalriVelPersonalDataCoroutine (
    val name: String,
    val surname:String,
    val documentType: String,
    val documentNumber: String,
    val birthDate: String,
    val phone:String,
    val email:String,
    val address: String,
    val postalCode:String,
    val city:String,
    val country: String,
    val province: String,
    private val repository: ProfileRepository, private val passId: String, private val authToken: String) {
    suspend fun invoke(): Any {
        // The fields are passed by position, so their order here must match the parameter order of
        // the RalriVelPersonalDataDto constructor, or values land in the wrong fields.
        val requestBody = RalriVelPersonalDataDto(
            name,
            surname,
            documentType,
            documentNumber,
            birthDate,
            phone,
            email,
            address,
            postalCode,
            city,
            country,
            province,
        )

        val response = repository.msSettingsApi.editRalriVelPersonalData(
            repository.baseUrl() + passId,
            authToken,
            repository.subscriptionKey(),
            requestBody
        )

        if (response.isSuccessful) {
            // This branch runs only when isSuccessful is true, so the method always returns
            // Boolean true and ignores any response body.
            return response.isSuccessful
        }
        else {
            val error = response.errorBody()?.string() ?: ""
            var msg = ""
            // As in DownloadRalriVelCoroutine, an empty error body throws with an empty message. A
            // non-empty body that lacks a JSON "message" field throws a JSONException.
            if (error.length > 0)
                msg = JSONObject(error).getString("message")

            throw  Exception(msg)
        }
    }
}
