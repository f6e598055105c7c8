/*
 * Sends a prospect's consent and marketing-consent lists to dspApi in one call, authorised with a
 * Bearer token and ConsentsRepository's clientHeader(). invoke returns Unit on success and throws
 * HttpException otherwise.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import retrofit2.HttpException

class PutProspectConsentsLambda(
    private val consents: List<String>,
    private val marketingConsents: List<String>,
    private val repository: ConsentsRepository,
    private val token: String,
    private val prospectId: String,
) {
    suspend operator fun invoke() {
        // The two lists go into one request in the order consents, then marketingConsents, and
        // empty lists are passed as they are.
        val request = ConsentsFanMeRequestDto(consents, marketingConsents)
        val response = repository.dspApi.putProspectConsents(
            "Bearer $token",
            repository.clientHeader(),
            prospectId,
            request,
        )
        // Success needs raw().isSuccessful and a non-null body(), though the body is discarded; anything else throws HttpException.
        if (response.raw().isSuccessful && response.body() != null) {
            return
        }
        throw HttpException(response)
    }
}
