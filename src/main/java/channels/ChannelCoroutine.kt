/*
 * A coroutine that also acts as the producer's send channel, closing the wrapped channel when the
 * coroutine ends.
 */
package channels

import coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channelImpl: ChannelImpl<E>,
    active: Boolean,
    initParentJob: Boolean
) :
    AbstractChannel<E>(parentContext, channelImpl, active, initParentJob),
    ProducerScope<E> {

    override val channel: SendChannel<E> get() = this
    override val isActive: Boolean get() = super.isActive

    /**
     * If close returns false and the cause was not handled, the cause goes to
     * handleCoroutineException instead of being dropped.
     */
    override fun onCancelled(handled: Boolean, cause: Throwable) {
        if (!channelImpl.close(cause) && !handled) handleCoroutineException(coroutineContext, cause)
    }

    override fun onCompleted(value: Unit) {
        channelImpl.close(null)
    }

}
