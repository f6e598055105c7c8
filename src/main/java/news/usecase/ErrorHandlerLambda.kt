package news.usecase

import app.repositories.UiError

// Forwards each error to the wrapped handler
class ErrorHandlerLambda(
    private val onError: (UiError) -> Unit
) : (UiError) -> Unit {
    /**
     * Exceptions thrown by onError reach the caller unchanged.
     */
    override fun invoke(error: UiError) {
        onError(error)
    }
}
