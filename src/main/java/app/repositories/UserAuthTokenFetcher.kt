/*
 * Requests DranoLin user auth tokens with a Basic tenant header, the subscription key and the club
 * URL from config, saves them through saveUserTokens and returns them. A failed status throws a
 * plain Exception carrying the server's message, while a success without a body throws
 * ApiException.
 */
package app.repositories

import app.carousel.cache.encodeBase64
import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import org.json.JSONObject

class UserAuthTokenFetcher(val repository: DranoLinRepository, val body: Map<String, Any>) {
        suspend fun fetch(): UserAuthTokenResponseDranoLinDto {
                val basicAuth = "basic " + (
                        repository.config.tenantKeyDranoLin + ":" + repository.config.tenantSecretDranoLin
                ).encodeBase64()
                val apiResponse = repository.api.getUserAuthToken(
                        authorization = basicAuth,
                        apiKeyDranoLin = repository.subscriptionKey(),
                        clubUrl = repository.config.clubUrlEnvironmentDranoLin,
                        body = body
                )

                if (!apiResponse.raw().isSuccessful) {
                        // The "Description" of the error body becomes the exception message
                        val errorBody = apiResponse.errorBody()?.string() ?: ""
                        // An empty error body gives an exception with an empty message; a body
                        // that is not JSON or lacks "Description" makes JSONObject throw
                        // JSONException instead.
                        throw Exception(if (errorBody.length > 0) JSONObject(errorBody).getString("Description") else "")
                }
                if (apiResponse.raw().isSuccessful && apiResponse.body() != null) {
                        val response = apiResponse.body()
                        repository.saveUserTokens(response!!)
                        if (apiResponse.raw().isSuccessful && apiResponse.body() != null) {
                                return apiResponse.body()!!
                        } else {
                                throw ApiException(apiResponse)
                        }
                } else {
                        // This branch is reached only when the status succeeded but the body was
                        // null.
                        throw ApiException(apiResponse)
                }
        }
}
