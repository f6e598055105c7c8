package app.mainhandler

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

/**
 * Dispatcher that runs blocks on the given handler's thread. A delayed resume is posted as a
 * ResumeRunnable and withdrawn by RemoveCallbacksAction if the continuation is cancelled first.
 */
class HandlerContext(val handler: Handler) : HandlerDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = ResumeRunnable(continuation, this)
        handler.postDelayed(block, timeMillis)
        continuation.invokeOnCancellation(RemoveCallbacksAction(this, block))
    }
}
