package app.repositories

import retrofit2.HttpException

class GiveTicketLambda(
    private val repository: ProfileRepository,
    private val prefix: String,
    private val ticket: String,
    private val token: String,
) {
    suspend operator fun invoke(): Any {
        // The URL is baseUrl() followed directly by prefix, as the other pass calls build it; token
        // is passed as given.
        val response = repository.msSettingsApi.giveTicket(
            repository.baseUrl() + prefix,
            ticket,
            token,
            repository.languageCode(),
        )
        response.body()?.let { body ->
            if (response.raw().isSuccessful) {
                return body
            }
        }
        throw HttpException(response)
    }
}
