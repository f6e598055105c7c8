/*
 * Pool that allocates a fresh heap ByteBuffer on each acquire, while recycle keeps nothing.
 */
package app.buffer

import java.nio.ByteBuffer

public object HeapBufferPool : ByteBufferPool {

    override fun acquire(size: Int): ByteBuffer {
        return ByteBuffer.allocate(size)
    }

    override fun recycle(instance: ByteBuffer) {
    }
}
