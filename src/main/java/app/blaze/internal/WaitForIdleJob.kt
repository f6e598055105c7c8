/*
 * Suspends until the session refresh signal reports idle.
 */
package app.blaze.internal

import flowutils.awaitIdle

internal class WaitForIdleJob {

    suspend fun run() {
        val target = SessionManager.getRefreshSignal()
        target.awaitIdle()
    }
}
