package consent

/**
 * Task for clearing user credentials (e.g., during logout).
 */
internal class ClearCredentialsTask(private val viewModel: ConsentsAllDruidViewModel) {
    suspend operator fun invoke() {
        // Publishes the logout result, an error or Unit, as new state.
        viewModel.clearCredentials.value = ConsentsAllDruidViewModel.UiClearCredentialsState(
            viewModel.logoutUseCase.logout()
        )
    }
}
