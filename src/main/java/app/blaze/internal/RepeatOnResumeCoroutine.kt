/*
 * Consumes the view model's resume events each time the host reaches RESUMED, and cancels
 * collection whenever it drops below that state.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect

internal suspend fun PagerHost.repeatOnResume() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.resumeEvents.collect()
    }
}
