package app.peltarel.clubs

class GetClubsByEditionContinuation(
    private val viewModel: ClubsViewModel,
    private val edition: String
) {

    suspend fun execute() {
        // The view model publishes the loading state before the fetch, then the result.
        viewModel.getClubsList(edition)
    }
}
