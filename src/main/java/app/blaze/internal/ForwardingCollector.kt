package app.blaze.internal

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [block] inside the given scope. */
internal class ForwardingCollector(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; block runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
