/*
 * Fetches one RalriVel ticket from the base URL plus id, with both pass values and the language
 * code; a failed or bodiless response throws HttpException.
 */
package app.repositories

import retrofit2.HttpException

internal class RalriVelTicketFetcher(
    private val repository: ProfileRepository,
    private val id: String,
    private val passToPrint: String,
    private val passId: String
) {
    suspend fun fetch(): Any {
        val response = repository.msSettingsApi
            .getRalriVelTicket(repository.baseUrl() + id, passToPrint, passId, repository.languageCode())
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }
}
