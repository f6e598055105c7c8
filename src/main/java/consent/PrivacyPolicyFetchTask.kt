package consent

/**
 * Task class responsible for fetching the privacy policy.
 * This class encapsulates the logic to retrieve the privacy policy
 * and handles updating the [LegalConditionsViewModel]'s state accordingly.
 *
 * @param viewModel The [LegalConditionsViewModel] that this task updates with privacy policy data.
 */
private class PrivacyPolicyFetchTask(private val viewModel: LegalConditionsViewModel) {
    /**
     * Executes the privacy policy fetching operation.
     *
     * This invoke function performs the following steps:
     * 1. Resets the [LegalConditionsViewModel]'s UI state to a loading state.
     * 2. Retrieves the privacy policy, using the current language.
     * 3. Updates the [LegalConditionsViewModel]'s UI state with the retrieved privacy policy
     *    or an error if the operation failed.
     *
     */
    suspend operator fun invoke() {
        // A fresh state with loading true drops any earlier policy or error while fetching.
        viewModel.uiState.value = LegalConditionsViewModel.UiState(loading = true)
        // The policy is requested by the language's ISO code string.
        val lang = "${viewModel.language.isoCode}"
        val privacyPolicyInfo = viewModel.privacyPolicyUseCase
            .invoke(lang)
        // Built without loading, so the flag falls back to false; the state holds either the error
        // or the policy.
        viewModel.uiState.value = LegalConditionsViewModel.UiState(
            privacyPolicy = privacyPolicyInfo
        )
    }
}
