package app.login

suspend fun LoginScreenDspViewModel.getPrivacyPolicy(
    ) {
    val language = language.code
    val privacy = getPrivacyPolicyDspUseCase.getPrivacyPolicy(language = language)
    // Replaces the whole state, fetched for the current language code.
    uiPrivacyPolicyState.value = UiStatePrivacyPolicy(privacyPolicy = privacy)

}
