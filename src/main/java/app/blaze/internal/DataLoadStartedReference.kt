/*
 * Adapts a BlazePlayerSourceDelegate into a function value that forwards each player type and
 * optional id to onDataLoadStarted.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

internal class DataLoadStartedReference(
    private val delegate: BlazePlayerSourceDelegate
) : (BlazePlayerType, String?) -> Unit {
    override fun invoke(type: BlazePlayerType, id: String?) {
        delegate.onDataLoadStarted(type, id)
    }
}
