/*
 * Loads the session fan's prospect consents and publishes first a loading state, then the result,
 * into the view model's fanMeConsents state.
 */
package consent

class GetProspectsConsentsCoroutine(private val viewModel: ConsentsAllDruidViewModel)  {
    suspend operator fun invoke() {
        viewModel.fanMeConsents.value = ConsentsAllDruidViewModel.UiFanMeConsentsState(
            loading = true
        )

        // Without a fan, an empty prospect id is passed to the use case.
        val prospectId = viewModel.session.fan?.prospectId ?: ""
        val fanMeConsents = viewModel.prospectConsentsUseCase(prospectId)

        viewModel.fanMeConsents.value = ConsentsAllDruidViewModel.UiFanMeConsentsState(
            fanMeConsents = fanMeConsents
        )
    }
}
