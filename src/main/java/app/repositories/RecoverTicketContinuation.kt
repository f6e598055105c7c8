package app.repositories

import retrofit2.HttpException

class RecoverTicketContinuation(
    private val profileRepository: ProfileRepository,
    private val ticketId: String,
    private val email: String,
    private val code: String
) {
    suspend fun recover(): Any {
        val api = profileRepository.msSettingsApi
        // The URL is the repository base URL with ticketId appended, so base "K" and ticket "42"
        // give "K42".
        val subscriptionKey = profileRepository.baseUrl() + ticketId
        val locale = profileRepository.languageCode()
        val response = api.recoverTicket(subscriptionKey, email, code, locale)
        // A null body or a failed status both throw HttpException.
        return response.body()?.takeIf {
            response.isSuccessful
        } ?: throw HttpException(response)
    }
}
