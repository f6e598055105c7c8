/*
 * Returns the stored auth token, or null when no local auth record exists.
 */
package consent

class GetTokenCoroutine (private val viewModel: ConsentsAllDruidViewModel) {
    suspend operator fun invoke() : String? {
        val localAuth = viewModel.localAuthRepository.get()
        return localAuth?.authToken
    }
}
