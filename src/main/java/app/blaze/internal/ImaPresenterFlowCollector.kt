/*
 * Collects the view model's eventFlow into an ImaPresenterEmitter that also holds the caller's
 * coroutine scope. A null eventFlow makes the call return immediately.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.ima.exo_player.ImaPresenterActivity
import kotlinx.coroutines.CoroutineScope

class ImaPresenterFlowCollector(
    private val activity: ImaPresenterActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = activity.viewModel.eventFlow ?: return
        flow.collect(ImaPresenterEmitter(scope, activity))
    }
}
