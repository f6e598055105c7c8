/*
 * Runs ViewModelFlowCollector only while the fragment is resumed, restarting it on each resume and
 * cancelling it below that state.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollector4(private val lifecycleOwner: MomentsPlayerFragment) {

    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ViewModelFlowCollector(lifecycleOwner).run()
        }
    }
}
