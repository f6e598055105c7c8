/*
 * Returns the auth token of the locally stored auth response, or null when no response is stored.
 */
package consent

suspend fun getToken(
    viewModel: ConsentsAllDspViewModel
): String? {
    val localAuthResponse = viewModel.getLocalAuthRepository.get() // suspend
    return localAuthResponse?.authToken
}
