package app.repositories

import retrofit2.HttpException

class GiveTicketLambda(
    private val repository: ProfileRepository,
    private val prefix: String,
    private val ticket: String,
    private val token: String,
) {
    suspend operator fun invoke(): Any {
        // The first argument is authorizationHeader() followed directly by prefix, with no separator; token
        // is passed as given.
        val response = repository.msSettingsApi.giveTicket(
            repository.authorizationHeader() + prefix,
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
