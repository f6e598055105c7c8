/*
 * Callable wrapper that passes a player's body text link trigger, with its type and id, to the
 * delegate.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

internal class PlayerBodyTextLinkAdapter(private val receiver: BlazePlayerSourceDelegate) {
  operator fun invoke(type: BlazePlayerType, playerId: String?, body: String) =
    receiver.onTriggerPlayerBodyTextLink(type, playerId, body)
}
