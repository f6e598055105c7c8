/*
 * Forwards both consent lists to the view model's guest-user use case and publishes no state
 * itself.
 */
package consent

class PrivacyPolicyDspPutGuestUserCoroutine(
    private val viewModel: PrivacyPolicyDspViewModel,
    private val consents: List<String>,
    private val extraConsents: List<String>
) {
    suspend fun putGuestUser() {
        viewModel.putGuestUserUseDspCase(consents, extraConsents)
    }
}
