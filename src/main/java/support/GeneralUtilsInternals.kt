package support

import app.buffer.ByteBufferUtils
import app.memory.MemoryUtils
import io.ktor.client.call.HttpClientCall
import es.ClientCallRequest
import es.ClientCallResponse
import fx.TextIndex
import io.ktor.utils.io.ByteReadChannel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.client.request.HttpRequestBuilder

// The pieces of GeneralUtils.kt that reach code no served library exposes. This file stays out of
// the build: TextIndex stands for Okio's internal segmented byte string, and the HttpClientCall
// request/response setters and the Buffer memory copy are internal to Ktor.

/**
 * Searches the first `segments.size` entries of [TextIndex.offsets] for offset + 1 and returns
 * its index, or the index where it would be inserted.
 */
public fun findIndexOfOffset(textIndex: TextIndex, offset: Int): Int {
    val target = offset + 1
    val array = textIndex.offsets
    var low = 0
    // Only the first segments.size offsets are searched, even if offsets is longer.
    var high = textIndex.segments.size - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        if (midVal < target) {
            low = mid + 1
        } else if (midVal > target) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // When there is no match, low is the insertion point that keeps the searched range sorted.
    return low
}

public fun createClientCall(builder: HttpRequestBuilder, content: ByteReadChannel): HttpClientCall {
    val httpClientCall = HttpClientCall(builder.client)
    httpClientCall.request = ClientCallRequest(httpClientCall, builder.requestBody())
    httpClientCall.response = ClientCallResponse(httpClientCall, content, builder.httpResponse())
    return httpClientCall
}

public fun Buffer.writeBufferContent(buffer: ByteBuffer): Unit {
    // Captured before either branch consumes the buffer, so commitWritten gets the full byte count.
    val remaining = buffer.remaining()
    val available = limit - writePosition
    // Throws before anything is copied, leaving the buffer's position untouched.
    if (available < remaining) {
        throw InsufficientSpaceException("buffer content", remaining, available)
    }
    val memory = this.memory
    val offset = writePosition
    // Read-only heap buffers cannot expose array(), so they take the put path.
    if (buffer.hasArray() && !buffer.isReadOnly()) {
        val srcBytes = buffer.array()
        val remainingBytes = buffer.remaining()
        val position = buffer.position()
        val srcBuffer = ByteBuffer.wrap(srcBytes, buffer.arrayOffset() + position, remainingBytes).slice().order(ByteOrder.BIG_ENDIAN)
        ByteBufferUtils.copy(srcBuffer, memory, 0, remainingBytes, offset)
        // The copy reads through a separate wrapper, so the source position is moved to its limit
        // by hand to mark it as consumed.
        buffer.position(buffer.limit())
    } else {
        MemoryUtils.slice(memory, offset, buffer.remaining()).put(buffer)
    }
    commitWritten(remaining)
}
