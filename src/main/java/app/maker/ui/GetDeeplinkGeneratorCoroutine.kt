/*
 * Runs the deep-link use case on url and stores its result as the view model's deep-link state.
 */
package app.maker.ui

suspend fun getDeeplinkGenerator(
    viewModel: MakerAppScaffoldViewModel,
    url: String
) {
    viewModel.deepLinkState.value = MakerAppScaffoldViewModel.UiDeepLinkState(
        viewModel.getDeeplinkGeneratorUseCase(
            url
        )
    )
}
