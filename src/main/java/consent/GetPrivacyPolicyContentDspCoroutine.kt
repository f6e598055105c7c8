/*
 * Reads the privacy content string stored under the CONTENT_PRIVACY key in data store preferences.
 */
package consent

class GetPrivacyPolicyContentDspCoroutine(private val viewModel: ConsentsAllDspViewModel) {
    suspend fun invoke():String? {
        return viewModel.dataStorePreferences.getString("CONTENT_PRIVACY")
    }
}
