/*
 * Returns the locally stored auth token, or null when the repository returns none.
 */
package app.profile.consents

internal class GetTokenCoroutine(private val viewModel: ConsentsDspViewModel) {
    suspend operator fun invoke(): String? {
        val authRepository =
            viewModel.localAuthRepository.get()
        return authRepository?.authToken
    }
}
