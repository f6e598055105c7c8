package fenlavel

import app.repositories.UiError

/** Adapter that passes each error on to the wrapped callback. */
class ForwardingLambda(private val function: (UiError) -> Unit) :
    (UiError) -> Unit {
    /**
     * Lets the callback be passed wherever a plain (UiError) -> Unit is expected.
     */
    override operator fun invoke(it: UiError) = function.invoke(it)
}
