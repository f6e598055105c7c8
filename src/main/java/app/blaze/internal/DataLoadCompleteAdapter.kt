/*
 * Callable wrapper that forwards a data-load-complete event, with its player type, id, slide index
 * and result, to the delegate's onDataLoadComplete.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.shared.results.BlazeResult

internal class DataLoadCompleteAdapter(private val receiver: BlazePlayerSourceDelegate) {
  operator fun invoke(
    type: BlazePlayerType,
    playerId: String?,
    slideIndex: Int,
    result: BlazeResult<Unit>,
  ) = receiver.onDataLoadComplete(type, playerId, slideIndex, result)
}
