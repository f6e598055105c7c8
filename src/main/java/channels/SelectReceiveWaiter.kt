/*
 * Adapts a select continuation into a Waiter by forwarding cancellation registration for a segment
 * slot to it.
 */
package channels

import app.navigation.args.ContinuationOwner
import coroutines.Waiter
import internal.Segment

class SelectReceiveWaiter<E>(@JvmField val continuation: ContinuationOwner<ChannelResult<E>>) : Waiter {
    override fun invokeOnCancellation(node: Segment<*>, i: Int) {
        continuation.invokeOnCancellation(node, i)
    }
}
