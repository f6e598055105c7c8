package app.mapper3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Left out of the build with this file: UndeliveredElementException is internal to kotlinx.coroutines.
 *
 * Runs the undelivered element handler and reports any failure to the context's exception handling.
 */
fun <E> callUndeliveredElementHandler(handler: (E) -> Unit, element: E, context: CoroutineContext) {
    // No pending exception is passed, so any handler failure comes back as a new exception and is
    // reported once here. A null result means the handler succeeded.
    val exception = callUndeliveredElementHandlerCatching(handler, element, null)
    if (exception != null) {
        handleCoroutineException(context, exception)
    }
}

/**
 * Runs the undelivered element handler; a failure either becomes a new exception or is
 * attached as suppressed to the pending one.
 */
fun <E> callUndeliveredElementHandlerCatching(
    handler: (E) -> Unit,
    element: E,
    pending: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        handler(element)
    } catch (ex: Throwable) {
        // The identity check covers a handler that rethrows the pending exception's own cause.
        // That case gets a new wrapper instead of being attached to the exception it already
        // caused.
        if (pending == null || pending.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        }
        pending.addSuppressed(ex)
    }
    return pending
}
