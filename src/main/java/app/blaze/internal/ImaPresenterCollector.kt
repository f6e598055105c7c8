/*
 * Collects the view model's stateFlow into an ImaPresenterStateCollector, returning at once when
 * stateFlow is null.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.ima.exo_player.ImaPresenterActivity

class ImaPresenterCollector(
    private val activity: ImaPresenterActivity,
) {
    suspend operator fun invoke() {
        activity.viewModel.stateFlow?.collect(ImaPresenterStateCollector(activity))
    }
}
