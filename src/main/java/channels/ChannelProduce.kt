package channels

import coroutines.Job
import coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until the channel is closed, then runs [block], also when cancelled.
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The identity check rejects calls from any coroutine other than the producer, since only the
    // producer's own Job is the scope.
    if (kotlin.coroutines.coroutineContext[Job.Key] !== this) error("awaitClose() can only be invoked from the producer context")
    try {
        // Resumes only when the channel closes; if the caller is cancelled first, this throws, and
        // the finally still runs block.
        suspendCancellableCoroutine<Unit> { cont -> invokeOnClose { cont.resume(Unit) } }
    } finally {
        block()
    }

}
