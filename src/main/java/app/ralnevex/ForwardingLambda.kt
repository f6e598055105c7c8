package app.ralnevex

import app.magazine.ErrorStateUpdater
import app.repositories.UiError

/**
 * Forwards each [UiError] to the wrapped callback.
 */
class ForwardingLambda(
    val callback: ErrorStateUpdater
) : (UiError) -> Unit {
    /**
     * Each error is passed straight to the callback, with no filtering.
     */
    override fun invoke(error: UiError) = callback(error)
}
