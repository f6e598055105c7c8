/*
 * Runs the block directly in the caller's coroutine; the receiver scope is not used.
 */
package app.blaze.internal

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runSuspendBlock(block: suspend () -> Unit) {
    block()
}
