package fenlavel

import app.repositories.UiError
import fenlavel.ui.UpdateStateCallback

/** Adapter that passes each error on to the wrapped callback. */
class ForwardingLambda(private val function: UpdateStateCallback) :
    (UiError) -> Unit {
    /**
     * Lets the callback be passed wherever a plain (UiError) -> Unit is expected.
     */
    override operator fun invoke(it: UiError) = function.invoke(it)
}
