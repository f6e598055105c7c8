/*
 * Wraps a border-update callback so that each call runs it on the main thread through
 * BlazeSDK.dispatchOnMain.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal class MainDispatchLambda(
    private val controller: PlayableItemController,
    private val updateBorderState: (PlayableItem) -> Unit,
) : (PlayableItem) -> Unit {
    override fun invoke(item: PlayableItem) {
        BlazeSDK.dispatchOnMain {
            updateBorderState(item)
        }
    }
}
