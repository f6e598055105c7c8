/*
 * Receiving side of a channel, with suspending, non-suspending and select-based reads, plus
 * iteration and cancellation.
 */
package channels

import java.util.concurrent.CancellationException
import operations.SelectOperation
import selects.SelectClause1

interface ReceiveChannel<E: Any> {

    val onReceiveCatching: SelectClause1<ChannelResult<E>>
    fun cancel(cause: CancellationException?)
    fun iterator(): ChannelIterator<E>
    suspend fun receive(): E
    fun tryReceive(): Any?
    fun registerSelect(select: SelectOperation): Any?

}
