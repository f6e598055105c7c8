/*
 * Contract for getting ByteBuffers of a requested size and handing them back.
 */
package app.buffer

import java.nio.ByteBuffer

public interface ByteBufferPool {
    public fun acquire(size: Int): ByteBuffer

    public fun recycle(instance: ByteBuffer)
}
