/*
 * Writes the token under the fcm_token preference key, storing an empty string when it is null.
 */
package app.maker.ui

class SaveTokenCoroutine(
    private val viewModel: LoginSessionViewModel,
    private val token: String?
) {
    suspend fun save() {
        viewModel.dataStorePreferences.putString("fcm_token", token.orEmpty())
    }
}
