/*
 * Adapts a two-argument function type to the delegate, forwarding the player type and additional
 * info unchanged to onPlayerDidAppear.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

private class PlayerAppearAdapter(
    private val delegate: BlazePlayerSourceDelegate,
) : (BlazePlayerType, String?) -> Unit {
    override fun invoke(type: BlazePlayerType, additionalInfo: String?) {
        delegate.onPlayerDidAppear(type = type, additionalInfo = additionalInfo)
    }
}
