package support

import app.buffer.ByteBufferUtils
import app.memory.MemoryUtils
import app.navigation.args.SuspendItem
import io.ktor.client.call.HttpClientCall
import es.ClientCallRequest
import es.ClientCallResponse
import fx.TextIndex
import io.ktor.utils.io.ByteReadChannel
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.InsufficientSpaceException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import io.ktor.client.request.HttpRequestBuilder

/**
 * Returns the string unchanged when it is empty or does not start with a lowercase ASCII letter.
 */
public fun capitalize(s: String): String {
    if (s.length == 0) {
        return s
    }
    val c = s[0]
    // '{' is the character after 'z', so only 'a'..'z' are uppercased; other letters stay as they
    // are.
    if ('a' <= c && c < '{') {
        return Character.toUpperCase(c) + s.substring(1)
    }
    return s
}

/**
 * Zero and negative levels are rejected.
 */
public fun checkParallelism(parallelism: Int) {
    if (parallelism < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
    }
}

/**
 * Returns the last value reached from start by step without passing end. For example, (0, 10, 3)
 * gives 9 and (10, 0, -3) gives 1.
 */
public fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start >= end) {
            return end
        }
        // Kotlin's % keeps the sign of the dividend, so each remainder is shifted into 0 until
        // step before subtracting. Working on remainders avoids computing end - start, which could
        // overflow.
        val endMod = end % step
        val startMod = start % step
        val diff = ((if (endMod < 0) endMod + step else endMod) - (if (startMod < 0) startMod + step else startMod)) % step
        return end - (if (diff < 0) diff + step else diff)
    }
    if (step < 0) {
        if (start <= end) {
            return end
        }
        val absStep = -step
        val startMod = start % absStep
        val endMod = end % absStep
        val diff = ((if (startMod < 0) startMod + absStep else startMod) - (if (endMod < 0) endMod + absStep else endMod)) % absStep
        return end + (if (diff < 0) diff + absStep else diff)
    }
    throw IllegalArgumentException("Step is zero.")
}

public fun isUpperAsciiAt(pos: Int, text: String): Boolean {
    val c = text[pos]
    // '[' is the character after 'Z', so this matches 'A'..'Z' only.
    return 'A' <= c && c < '['
}

/**
 * Runs [SuspendItem.process] on each item of [list] in order.
 */
public suspend fun forEachSuspend(list: List<SuspendItem>): Unit {
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        iterator.next().process()
    }
}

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

public fun toLowerAscii(text: String): String {
    val builder = StringBuilder(text.length)
    val length = text.length
    for (i in 0 until length) {
        var c = text[i]
        // Only 'A'..'Z' are lowered; all other characters, including non-ASCII ones, are copied
        // unchanged.
        if ('A' <= c && c < '[') {
            c = Character.toLowerCase(c)
        }
        builder.append(c)
    }
    return builder.toString()
}

public fun createTypeInfo(reifiedType: Type, kClass: KClass<*>, kType: KType): TypeInfo {
    return TypeInfo(kClass, reifiedType, kType)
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
