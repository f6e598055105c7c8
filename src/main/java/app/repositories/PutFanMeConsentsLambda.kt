/*
 * Sends a user's enabled and disabled consent lists to the DSP API in one put request, identified
 * by the user id in the fan access header.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import retrofit2.HttpException

internal class PutFanMeConsentsLambda(
    private val enabledConsents: List<String>,
    private val disabledConsents: List<String>,
    private val repository: ConsentsRepository,
    private val userId: String
) {
    suspend operator fun invoke() {
        val body = ConsentsFanMeRequestDto(
            consents = enabledConsents,
            noConsents = disabledConsents
        )
        val response = repository.dspApi.putFanMeConsents(
            xTApp = repository.clientHeader(),
            xFanAccess = userId,
            consentFanMeRequestDto = body
        )
        response
            .takeIf {
                // A successful response with a null body still throws HttpException; apart from
                // this check, the body is unused.
                it.isSuccessful && it.body() != null
            }
            ?: throw HttpException(response)
    }
}
