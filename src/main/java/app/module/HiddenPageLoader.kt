package app.module

import app.either.Either

/**
 * Loads a hidden page and updates the screen state with the result.
 */
class HiddenPageLoader(
    private val viewModel: GenericScreenViewModel,
    private val password: String
) {
    suspend operator fun invoke() {
        // The view model's page id and the entered password are passed to the use case.
        val result = viewModel.hiddenPageUseCase(viewModel.pageId, password)
        // The password state gets the result before the branch, so it sees failures as well as
        // successes.
        viewModel.passwordUiState.value = GenericScreenViewModel.UiStatePassword(pageInfo = result)

        if (result is Either.Right) {
            // A successful result hides the header and shows the loaded page. Any other result
            // only sets refreshing.
            viewModel.showHeader.value = false
            viewModel.uiState.value = GenericScreenViewModel.UiStatePage(pageInfo = result)
        } else {
            viewModel.isRefreshing.value = true
        }
    }
}
