/*
 * Fetches the privacy policy for the language's ISO code, empty if unset, and publishes it to UI
 * state.
 */
package app.login

import app.login.LoginScreenDspViewModel.UiStatePrivacyPolicy

suspend fun LoginScreenDspViewModel.getPrivacyPolicy(
    ) {
    val language = language.isoCode.orEmpty()
    val privacy = getPrivacyPolicyDspUseCase(isoCode = language)
    uiPrivacyPolicyState.value = UiStatePrivacyPolicy(privacyPolicy = privacy)

}
