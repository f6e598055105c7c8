/*
 * Reruns the pager setup each time the fragment reaches RESUMED. repeatOnLifecycle cancels the
 * block when the fragment drops below RESUMED and restarts it on the next resume.
 */
package app.blaze.internal

import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleResumedCollector(
    private val owner: StoriesFragment2,
    private val refresh: Boolean,
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            owner.viewPager.apply {
                registerOnPageChangeCallback(owner.pageListener)
                // doOnAttach runs at once if the pager is already attached, otherwise when it
                // attaches.
                doOnAttach {
                    owner.goToStartingCell()
                }
                owner.addFeatureModels(refresh = refresh)
            }

            owner.viewModel.analyticsClient.firstSection = true

            owner.viewPager.doOnAttach { owner.setupScreenShotListening() }
        }
    }
}
