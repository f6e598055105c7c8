/*
 * Wraps a UiError callback; calling the handler invokes that callback.
 */
package app.football.usecase2

import app.repositories.UiError

class ErrorHandler(
    private val onError: (UiError) -> Unit
) : (UiError) -> Unit by onError {
}
