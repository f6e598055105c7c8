/*
 * Marks ticketing as loading and fetches it for the item id. A success is stored as competition,
 * and a failure shows the error. Either way, it then publishes a non-loading state that holds the
 * result.
 */
package peltavio

import app.either.Either

internal suspend fun getTicketingPeltaVio(viewModel: PeltaVioLayoutViewModel) {
  viewModel.ticketingState.value = PeltaVioLayoutViewModel.UiStateTicketing(loading = true)
  val tickets = viewModel.getTicketingUseCase(viewModel.itemId)

  when (tickets) {
    is Either.Right -> {
      viewModel.competition.value = tickets.value
    }

    is Either.Left -> {
      viewModel.setErrorVisible(true)
    }
  }

  viewModel.ticketingState.value =
    PeltaVioLayoutViewModel.UiStateTicketing(
      loading = false,
      tickets = tickets
    )
}
