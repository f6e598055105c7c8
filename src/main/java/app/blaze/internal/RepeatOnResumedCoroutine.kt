/*
 * Runs a RepeatBlock each time the fragment reaches RESUMED, cancelling it below that state;
 * invoke suspends until destruction.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnResumedCoroutine(
    private val fragment: StoriesFragment2,
) {
    suspend operator fun invoke() {
        fragment
            .repeatOnLifecycle(
                state = Lifecycle.State.RESUMED,
                block = RepeatBlock(fragment),
            )
    }
}
