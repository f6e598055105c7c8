/*
 * Base for coroutine dispatchers that also implement Delay, so they can schedule timed work.
 * Subclasses supply the dispatching itself.
 */
package app.mainhandler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
abstract class HandlerDispatcher : CoroutineDispatcher(), Delay {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // Delegates to the default delay implementation.
        return super.invokeOnTimeout(timeMillis, block, context)
    }
}
