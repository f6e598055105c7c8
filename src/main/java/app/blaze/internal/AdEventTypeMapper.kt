/*
 * Adapts a flow of IMA ad events into a flow of their types by forwarding each event's getType()
 * result to the downstream collector.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.ima.BlazeIMAHandlerEventType
import com.ixsafen.blazesdk.ads.ima.models.BlazeImaAdEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AdEventTypeMapper(private val downstream: FlowCollector<BlazeIMAHandlerEventType>) : FlowCollector<BlazeImaAdEvent> {

    override suspend fun emit(value: BlazeImaAdEvent) {
        val type = value.getType()
        downstream.emit(type)
    }
}
