/*
 * Fetches one local ticket through the use case and publishes it as the local ticket state.
 */
package ralrivel.ui

suspend fun getLocalTicketCoroutine(viewModel: RalriVelViewModel2, localTicketId: Int) {
    val ticket = viewModel.getLocalTicketUseCase(localTicketId)
    viewModel.localTicketState.value = RalriVelViewModel2.UiLocalTicketState(ticket = ticket)
}
