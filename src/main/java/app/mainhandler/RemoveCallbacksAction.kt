/*
 * Runs as a completion or cancellation handler and unposts the pending resume callback. The cause
 * is ignored.
 */
package app.mainhandler

import kotlin.jvm.internal.Lambda

class RemoveCallbacksAction(
    val handler: HandlerContext,
    callback: ResumeRunnable
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    val callback: Runnable = callback

    override fun invoke(cause: Throwable?) {
        handler.handler.removeCallbacks(callback)
    }
}
