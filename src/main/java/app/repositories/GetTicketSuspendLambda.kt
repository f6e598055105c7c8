/*
 * Wraps one getTicket request as a suspendable call object that returns the body or throws
 * retrofit2.HttpException(response).
 */
package app.repositories

internal class GetTicketSuspendLambda(
    private val repository: ProfileRepository,
    private val ticketKey: String,
    private val ticketCode: String,
    private val ticketSecret: String
) {
    suspend operator fun invoke(): Any {
        // The URL is baseUrl() and ticketKey joined with no separator.
        val response = repository.msSettingsApi.getTicket(
            "${repository.baseUrl()}${ticketKey}",
            ticketCode,
            ticketSecret,
            repository.subscriptionKey()
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }
}
