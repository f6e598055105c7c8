/*
 * Runs ImaStartedCollector for the activity through repeatOnLifecycle.
 */
package app.blaze.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.blazesdk.ads.ima.exo_player.ImaPresenterActivity

class ImaLifecycleCollector(
    private val activity: ImaPresenterActivity,
) {
    suspend operator fun invoke() {
        // The block restarts on each STARTED and is cancelled below it; the call returns once the
        // activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ImaStartedCollector(activity))
    }
}
