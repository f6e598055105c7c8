/*
 * Sending side of a channel, with suspending, non-suspending and select-based sends, closing with
 * an optional cause, and close callbacks.
 */
package channels

import selects.SelectClause2

interface SendChannel<E> {

    fun close(cause: Throwable?): Boolean
    val onSend: SelectClause2<E, SendChannel<E>>
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    val isClosedForSend: Boolean
    fun offer(element: E): Boolean
    suspend fun send(element: E)
    fun trySend(element: E): ChannelResult<Unit>

}
