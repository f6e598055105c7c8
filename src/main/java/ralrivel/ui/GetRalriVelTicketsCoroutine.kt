/*
 * Loads the ticket list: it publishes a loading state, waits for the tickets use case, then
 * replaces the state with the result. The function below returns this fetch as a CoroutineScope
 * block ready to launch.
 */
package ralrivel.ui

suspend fun getRalriVelTicketsCoroutine(viewModel: RalriVelViewModel2) {
    viewModel.ticketsState.value = RalriVelViewModel2.UiRalriVelTicketsState(loading = true)
    val ticketsResult = viewModel.getTicketsUseCase.invoke()
    viewModel.ticketsState.value = RalriVelViewModel2.UiRalriVelTicketsState(ralriVelTickets = ticketsResult)
}

/** The ticket fetch as the block the list screen launches. */
fun GetRalriVelTicketsCoroutine(viewModel: RalriVelViewModel2): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { getRalriVelTicketsCoroutine(viewModel) }
