/*
 * Fetches the RalriVel ticket list from the base URL plus id in the current language, returning
 * the untyped body or throwing HttpException otherwise.
 */
package app.repositories

import retrofit2.HttpException

internal class RalriVelTicketsFetcher(
    private val repository: ProfileRepository,
    private val id: String
) {
    suspend fun fetch(): Any {
        val response = repository.msSettingsApi
            .getRalriVelTickets(repository.baseUrl() + id, repository.languageCode())
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }
}
