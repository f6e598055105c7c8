/*
 * Signs out with a bearer token, turning a failed response into an Exception.
 */
package app.repositories

import org.json.JSONObject

suspend fun DranoLinRepository.singleSignOut(token: String, uuid: String) {
    val res = api.singleSignOut("bearer $token", scope, uuid)
    try {
        if (res.raw().isSuccessful) {
        } else {
            val error = res.errorBody()?.string() ?: ""
            val message = if (error.isNotEmpty()) JSONObject(error).getString("Message") else ""
            throw Exception(message)
        }
    } catch (error: Exception) {
        // Rethrowing uses toString, so the message gains the caught class name prefix.
        throw Exception(error.toString())
    }
}
