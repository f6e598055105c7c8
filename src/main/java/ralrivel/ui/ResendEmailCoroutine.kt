/*
 * Resends a ticket booking email through the view model's use case and maps the Either result onto
 * view model state. Success and NoContent both reselect the game, an offline error raises the
 * offline flag, and any other error stores its message and sets loading.
 */
package ralrivel.ui

import app.either.Either
import app.repositories.UiError

internal suspend fun ResendEmailCoroutine(
    viewModel: TicketDetailViewModel,
    orderId: String,
    email: String
) {
    when (val result = viewModel.resendEmailBookTicketUseCase.invoke(orderId, email)) {
        is Either.Right -> {
            viewModel.selectGame(
                customOrderId = email,
                orderId,
            )
        }

        is Either.Left -> {
            when (result.leftValue) {
                is UiError.OfflineError -> {
                    viewModel.showOfflineError(true)
                }
                is UiError.NoContent -> {
                    viewModel.selectGame(
                        customOrderId = email,
                        orderId
                    )
                }
                else -> {
                    // An empty message is stored as null.
                    viewModel.errorMessage = result.leftValue.message.ifEmpty { null }
                    viewModel.setLoading(true)
                }
            }
        }
    }
}
