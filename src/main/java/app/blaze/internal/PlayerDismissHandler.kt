/*
 * Passes a player dismissal, with its player type and optional source id, to the delegate's
 * onPlayerDidDismiss.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

class PlayerDismissHandler(
    private val delegate: BlazePlayerSourceDelegate,
) : ((BlazePlayerType, String?) -> Unit) {
    override fun invoke(playerType: BlazePlayerType, sourceId: String?) {
        delegate.onPlayerDidDismiss(playerType, sourceId)
    }
}
