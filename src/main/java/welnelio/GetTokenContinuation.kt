/*
 * Returns the stored auth token, or null when no auth record exists.
 */
package welnelio

suspend fun WelneLioViewModel.getToken(): String? {
    return localAuthRepository.get()?.authToken
}
