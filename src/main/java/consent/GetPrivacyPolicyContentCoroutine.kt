/*
 * Reads the stored privacy-policy content string from the view model's preferences, or null.
 */
package consent

class GetPrivacyPolicyContentCoroutine (private val viewModel: ConsentsAllDruidViewModel) {
    suspend operator fun invoke() : String? {
        return viewModel.dataStorePreferences.getString("CONTENT_PRIVACY")
    }
}
