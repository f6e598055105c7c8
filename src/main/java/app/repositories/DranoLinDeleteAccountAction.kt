/*
 * Deletes the DranoLin account with this id, authorised by the bearer token and subscription key,
 * and throws on any failure.
 */
package app.repositories

import org.json.JSONObject
import retrofit2.HttpException

internal class DranoLinDeleteAccountAction(
    private val accountRepository: DranoLinRepository,
    private val token: String,
    private val id: String,
) {
    suspend fun execute() {
        val response = accountRepository.api
            .deleteAccount("bearer $token", accountRepository.subscriptionKey(), id)
        try {
            if (!response.isSuccessful) {
                // The server reports the failure reason in the "Message" field of the error body
                val errorBody = response.errorBody()?.string() ?: ""
                var message = ""
                // An empty error body gives an empty message; a body lacking "Message" makes
                // getString throw instead.
                if (errorBody.isNotEmpty()) {
                    message = JSONObject(errorBody).getString("Message")
                }
                throw Exception(message)
            }
            response.body()?.let {
                if (!response.isSuccessful) throw HttpException(response)
            }
        } catch (exc: Exception) {
            // Any exception is rethrown as a plain Exception carrying the caught one's toString
            // text.
            throw Exception(exc.toString())
        }
    }
}
