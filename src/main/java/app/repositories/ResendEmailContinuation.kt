/*
 * Resends an email for a ticket through the settings API, building the request URL from the
 * profile repository's base URL and the ticket id, and returning the body only on success.
 */
package app.repositories

import retrofit2.HttpException

class ResendEmailContinuation(
    private val profileRepository: ProfileRepository,
    private val ticketId: String,
    private val email: String,
    private val code: String
) {
    suspend fun resend(): Any {
        val api = profileRepository.msSettingsApi
        // Same URL rule as ticket recovery: "K" plus ticket "42" gives "K42".
        val subscriptionKey = profileRepository.baseUrl() + ticketId
        val locale = profileRepository.languageCode()
        val response = api.resendEmail(subscriptionKey, email, code, locale)
        return response.body()?.takeIf {
            response.isSuccessful
        } ?: throw HttpException(response)
    }
}
