package consent

suspend fun getToken(
    viewModel: ConsentsAllDspViewModel
): String? {
    // Null when no local auth is stored.
    val localAuthResponse = viewModel.localAuthRepository.getLocalAuth() // suspend
    return localAuthResponse?.authToken
}
