package app.peltarel.clubs

class GetClubsByEditionContinuation(
    private val viewModel: PeltaRelTabClubsViewModel,
    private val edition: String
) {

    suspend fun execute() {
        // Loading state is published before the suspending fetch so observers can show progress
        // while it runs.
        viewModel.uiState.value = PeltaRelTabClubsViewModel.UiClubsState(true)
        val clubList = viewModel.clubsListUseCase(edition)
        viewModel.uiState.value = PeltaRelTabClubsViewModel.UiClubsState(false, clubs = clubList)
    }
}
