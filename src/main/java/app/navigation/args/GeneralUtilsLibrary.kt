package app.navigation.args

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import java.nio.ByteBuffer

fun bt.b_2.finishBuilder(): bt.b_2 {
  // When h is non-null, this throws before m() runs and before g is set.
  if (h != null) throw IllegalStateException()
  m()
  g = true
  // When f is zero or below, the caller gets bt.b_2.j instead of this receiver, though g is
  // already true on the receiver.
  if (f <= 0) return bt.b_2.j
  return this
}

fun Input.readAvailableInto(
  destination: ByteBuffer,
  offset: Long,
  maxSize: Long,
): Long {
  var remainingSize = maxSize
  var writeOffset = offset

  val firstSegment = prepareReadFirstHead(1)
  if (firstSegment != null) {
    var inputSegment: ChunkBuffer = firstSegment
    // The current segment is completed unless the next one is being requested
    var release = true
    try {
      while (true) {
        release = true
        // The copy size is capped by both what is still wanted and what this segment holds
        // (writePosition - readPosition). For example, with 10 wanted and 4 held, 4 are copied and 6 remain.
        val size = minOf(remainingSize, (inputSegment.writePosition - inputSegment.readPosition).toLong()).toInt()
        val sourceOffset = inputSegment.readPosition.toLong()
        val length = size.toLong()
        // Each value at or above Int.MAX_VALUE is sent to failLongToIntConversion before toInt()
        // could truncate it.
        if (sourceOffset >= Int.MAX_VALUE) PredictionItemCard.failLongToIntConversion(sourceOffset, "offset")
        if (length >= Int.MAX_VALUE) PredictionItemCard.failLongToIntConversion(length, "length")
        if (writeOffset >= Int.MAX_VALUE) PredictionItemCard.failLongToIntConversion(writeOffset, "destinationOffset")
        inputSegment.memory.copyTo(Memory(destination), sourceOffset.toInt(), length.toInt(), writeOffset.toInt())
        // The segment is advanced by the copied size before the counters change.
        inputSegment.discardExact(size)
        remainingSize -= length
        writeOffset += length
        if (remainingSize <= 0L) break
        // Cleared only for the call that fetches the next segment; if that call throws, the
        // finally block skips completeReadHead.
        release = false
        // A null next segment ends the loop with release still false.
        inputSegment = prepareReadNextHead(inputSegment) ?: break
      }
    } finally {
      if (release) completeReadHead(inputSegment)
    }
  }

  val bytesCopied = maxSize - remainingSize
  // -1 is returned only when nothing was copied and endOfInput is true; otherwise the count is returned,
  // which may be 0.
  return if (bytesCopied == 0L && endOfInput) -1L else bytesCopied
}
