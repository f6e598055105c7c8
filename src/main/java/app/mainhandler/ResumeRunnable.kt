package app.mainhandler

import kotlinx.coroutines.CancellableContinuation

/**
 * A posted instance can be withdrawn from the handler's queue by RemoveCallbacksAction.
 */
class ResumeRunnable(
    val target: CancellableContinuation<Unit>,
    val result: HandlerContext,
) : Runnable {
    override fun run() {
        // Resumes the continuation without dispatching it again.
        with(target) { result.resumeUndispatched(Unit) }
    }
}
