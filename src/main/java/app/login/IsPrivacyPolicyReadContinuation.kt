/*
 * Suspends only to delegate to the view model's privacy policy refresh.
 */
package app.login

suspend fun LoginScreenDspViewModel.getIsPrivacyPolicyRead(
    ) {
    refreshPrivacyPolicy()
}
