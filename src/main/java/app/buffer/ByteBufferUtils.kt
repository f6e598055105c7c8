package app.buffer

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

public object ByteBufferUtils {
    @JvmField
    public val EMPTY: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    /**
     * Copies [count] bytes; uses the backing arrays directly when both buffers
     * are writable heap buffers, otherwise copies through duplicates.
     */
    @JvmStatic
    public fun fastCopy(from: ByteBuffer, to: ByteBuffer, fromOffset: Int, count: Int, toOffset: Int) {
        // Read-only buffers refuse array(), so only writable heap buffers take this direct path.
        if (from.hasArray() && to.hasArray() && !from.isReadOnly && !to.isReadOnly) {
            // Offsets are relative to each buffer's start, so arrayOffset is added for slices.
            System.arraycopy(from.array(), from.arrayOffset() + fromOffset, to.array(), to.arrayOffset() + toOffset, count)
            return
        }
        // Duplicates share the bytes but not position or limit, so the callers' buffers stay
        // unmoved.
        val source = from.duplicate()
        (source as Buffer).position(fromOffset)
        (source as Buffer).limit(fromOffset + count)
        val target = to.duplicate()
        (target as Buffer).position(toOffset)
        target.put(source)
    }
}
