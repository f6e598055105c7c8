/*
 * Fetches matchId's data via quaviLorUseCase into a non-loading MoMState.
 */
package app.polls.mom

class QuaviLorLoader(
    private val viewModel: QuaviLorViewModel,
    private val matchId: String,
) {
    suspend fun loadQuaviLor() {
        // Empty id: momState stays unchanged.
        if (matchId.isEmpty()) return
        val result = viewModel.quaviLorUseCase.fetchQuaviLor(matchId)
        viewModel.momState.value = MoMState(data = result, loading = false)
    }
}
