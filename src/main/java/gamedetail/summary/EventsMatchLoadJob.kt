/*
 * Publishes the given loading flag and awaits the events request for the view model's item. It
 * then publishes the result with loading cleared.
 */
package gamedetail.summary

suspend fun EventsMatchLoadJob(
    viewModel: SummaryViewModel,
    isLoading: Boolean,
    source: String
) {
    viewModel.eventsState.value = SummaryViewModel.UiStateEvents(loading = isLoading)
    val someEvents = viewModel.getEventsMatchUseCase.getEventsMatch(viewModel.itemId, source)

    viewModel.eventsState.value = SummaryViewModel.UiStateEvents(
        loading = false,
        eventsMatch = someEvents
    )
}
