package consent

/**
 * Task class responsible for fetching the current authentication token.
 * This class encapsulates the logic to retrieve the token from the local authentication repository.
 *
 * @constructor Creates a [TokenFetchTask] instance.
 */
private class TokenFetchTask(private val viewModel: LegalConditionsViewModel) {
    /**
     * Executes the token fetching operation.
     *
     * @return The authentication token, or null if there is none.
     */
    suspend operator fun invoke(): String? {
        // Null when no auth entry is stored or it has no token. Unlike getUserId, there is no ""
        // fallback.
        return viewModel.localAuthRepository.get()?.authToken
    }
}
