package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import qx.i_2

class PutProspectConsentsLambda(
    private val consents: List<String>,
    private val marketingConsents: List<String>,
    private val repository: ConsentsRepository,
    private val token: String,
    private val prospectId: String,
) {
    suspend operator fun invoke() {
        val request = ConsentsFanMeRequestDto(consents, marketingConsents)
        // Sends clientHeader() alongside the bearer token and prospectId.
        val response = repository.dspApi.putProspectConsents(
            "Bearer $token",
            repository.clientHeader(),
            prospectId,
            request,
        )
        // Success needs a.c() and a non-null b, though b is discarded; anything else throws i_2.
        if (response.a.c() && response.b != null) {
            return
        }
        throw i_2(response)
    }
}
