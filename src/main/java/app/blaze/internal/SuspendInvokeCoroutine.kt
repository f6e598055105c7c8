/*
 * Runs a suspend block from invoke, which needs a CoroutineScope receiver.
 */
package app.blaze.internal

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeCoroutine(
    private val block: (suspend () -> Unit),
) {
    suspend operator fun CoroutineScope.invoke() {
        block.invoke()
    }
}
