/*
 * Pairs a shared flow with a volatile copy of the last value it accepted, so readers can poll the
 * current value without collecting.
 */
package app.blaze.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ValueEmitter<T>(@Volatile var value: T,
                               replay: Int = 0,
                               extraBufferCapacity: Int = 0,
                               onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) {

    val channel = MutableSharedFlow<T>(
        replay,
        extraBufferCapacity,
        onBufferOverflow
    )

    /**
     * The stored value changes only when channel.tryEmit reports success, so a rejected emission
     * leaves it unchanged.
     */
    fun tryEmit(value: T) {
        if (channel.tryEmit(value)) {
            this.value = value
        }
    }
}
