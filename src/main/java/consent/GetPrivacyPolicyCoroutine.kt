/*
 * Fetches the privacy policy for the current language code and publishes it in privacyPolicyState.
 * Loading is true during the call and false alongside the result, which is stored exactly as the
 * use case returns it.
 */
package consent

class GetPrivacyPolicyCoroutine(private val viewModel2: ConsentsAllDspViewModel) {
    suspend fun invoke() {
        viewModel2.privacyPolicyState.value = PrivacyPolicyState(loading = true)
        val result = viewModel2.getPrivacyPolicyUseCase(viewModel2.language.code.toString())
        viewModel2.privacyPolicyState.value = PrivacyPolicyState(
            loading = false, privacyPolicy = result
        )
    }
}
