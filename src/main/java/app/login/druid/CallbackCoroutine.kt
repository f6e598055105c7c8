/*
 * Wraps a plain callback in a suspend function that just calls it.
 */
package app.login.druid

internal class CallbackCoroutine(private val callback: () -> Unit) {
    suspend fun invoke() {
        callback()
    }
}
