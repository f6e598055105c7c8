/*
 * Adapts BlazePlayerSourceDelegate to a plain function type, forwarding each event's player type,
 * source id and event to onPlayerEventTriggered unchanged.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

class PlayerEventRelay(private val delegate: BlazePlayerSourceDelegate) : (BlazePlayerType, String?, BlazePlayerEvent) -> Unit {
    override fun invoke(playerType: BlazePlayerType, sourceId: String?, playerEvent: BlazePlayerEvent) {
        delegate.onPlayerEventTriggered(playerType, sourceId, playerEvent)
    }
}
