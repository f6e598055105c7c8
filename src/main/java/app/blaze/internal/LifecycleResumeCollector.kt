/*
 * Repeats the host's flow collection whenever the host is resumed.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleResumeCollector(
    private val host: StoriesFragment2,
) : SuspendedAction<Unit> {
    override suspend fun invoke() {
        // The block starts on each move into RESUMED and is cancelled when the host drops below
        // it. invoke suspends until the lifecycle is destroyed.
        host.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            FlowCollectContinuationN(host).invoke()
        }
    }
}
