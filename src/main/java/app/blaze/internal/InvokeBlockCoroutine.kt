/*
 * Wraps a suspend block so invoking it runs the block in the caller's coroutine.
 */
package app.blaze.internal

class InvokeBlockCoroutine(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        block.invoke()
    }
}
