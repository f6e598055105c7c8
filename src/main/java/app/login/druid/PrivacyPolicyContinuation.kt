/*
 * Fetches the policy for the language ISO code, or an empty code if null, into privacy UI state.
 */
package app.login.druid

private suspend fun LoginScreenDruidViewModel.getPrivacyPolicy() {
    privacyPolicyState.value = LoginScreenDruidViewModel.UiStatePrivacyPolicy(
        privacyPolicy = getPrivacyPolicyDruidUseCase.invoke(language.isoCode.orEmpty())
    )
}
