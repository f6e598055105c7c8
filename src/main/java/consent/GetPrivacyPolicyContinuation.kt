/*
 * Fetches the privacy policy for the language subscription key, publishing a loading state first,
 * then isLoading false with the result.
 */
package consent

private suspend fun ConsentsAllDruidViewModel.getPrivacyPolicy() {
    privacyPolicy.value = ConsentsAllDruidViewModel.UiPrivacyPolicyState(isLoading = true)
    val genericSubscription = language.genericSubscriptionKey.toString()
    val result = privacyPolicyUseCase.getPrivacyPolicy(genericSubscription)
    privacyPolicy.value = ConsentsAllDruidViewModel.UiPrivacyPolicyState(false, result)
}
