/*
 * Writes byte arrays into a Ktor Output one head buffer at a time, and runs two array operations
 * on g_2 values. The filter calls a callback for each index and passes the results to o on a new
 * g_2. The reduce folds the elements forward or backward into one q_2. Both operations call the
 * callback through c with the element from d, the index as a j_2 and the receiver, and the reduce
 * puts the accumulator first. Both skip indices for which p is false.
 */
package app.mapping3

import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.prepareWriteHead
import io.ktor.utils.io.core.writeFully
import com.google.android.gms.internal.measurement.c5
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.y5_2

// The pieces of MappingUtils.kt that reach code no served library exposes. This file stays out of
// the build: Output.prepareWriteHead and afterHeadWrite are internal to Ktor's io module, and g_2,
// r_2, m_2, k_2, j_2, q_2, y5_2 and c5 are internal to the measurement SDK (no public class stands
// for them).

fun Buffer.throwUnsupported(index: Int) {
    throw NullPointerException()
}

/**
 * Copies length bytes from src starting at offset, filling the room the current head has (limit -
 * writePosition). It requests another head only while bytes remain: with 10 bytes and 4 free, 4
 * are written, then the other 6 go to the next head. A length of 0 writes nothing and ends after
 * the first pass.
 */
fun Output.writeBytes(src: ByteArray, offset: Int, length: Int) {
    var dst = prepareWriteHead(1, null)
    try {
        var remaining = length
        var current = offset
        while (true) {
            val toCopy = minOf(remaining, dst.limit - dst.writePosition)
            dst.writeFully(src, current, toCopy)
            current += toCopy
            remaining -= toCopy
            if (remaining > 0) {
                dst = prepareWriteHead(1, dst)
            } else {
                break
            }
        }
    } finally {
        // In a finally block so that afterHeadWrite follows prepareWriteHead also when a copy
        // throws.
        afterHeadWrite()
    }
}

fun writeAll(output: Output, bytes: ByteArray) {
    output.writeBytes(bytes, 0, bytes.size)
}

/**
 * Visits the indices from q in order. For each one where p is true, it calls callback and stores
 * the result into a new g_2 at the same index through o.
 */
fun g_2.filterEntries(
    context: y5_2,
    callback: r_2,
    negative: Boolean?,
    stopResult: Boolean?,
): g_2 {
    val filtered = g_2()
    val indices = this.q()
    while (indices.hasNext()) {
        val index = indices.next()
        if (this.p(index)) {
            val callbackResult = callback.c(
                context,
                listOf(
                    this.d(index),
                    j_2(index.toDouble()),
                    this
                )
            )
            // A result whose zzd() equals negative ends the walk at once, returning only what
            // earlier indices stored.
            if (callbackResult.zzd().equals(negative)) {
                return filtered
            }
            // When stopResult is set, results whose zzd() differs from it are dropped rather than
            // stored. With stopResult null, every result that passed the check above is stored.
            if (stopResult != null && !callbackResult.zzd().equals(stopResult)) {
                continue
            }
            filtered.o(index, callbackResult)
        }
    }
    return filtered
}

fun g_2.reduceArray(
    context: y5_2,
    callbackfn: ArrayList<q_2>,
    callbackArity: Boolean
): q_2? {
    c5.k("reduce", 1, callbackfn)
    c5.m("reduce", 2, callbackfn)

    // The first argument is evaluated through context.b.a and must give an m_2, otherwise
    // IllegalArgumentException.
    val rawCallback = context.b.a(context, callbackfn[0])
    if (rawCallback !is m_2) {
        throw IllegalArgumentException("Callback should be a method")
    } else {
        var result: q_2?
        if (callbackfn.size == 2) {
            val initialValue = context.b.a(context, callbackfn[1])
            // An initial value that evaluates to a k_2 is refused; any other value becomes the
            // accumulator.
            if (initialValue is k_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            } else {
                result = initialValue
            }
        } else if (this.j() == 0) {
            // With no initial value and j() of 0, there is no element to seed the accumulator
            // from.
            throw IllegalStateException("Empty array with no initial value error")
        } else {
            result = null
        }

        val length = this.j()
        // callbackArity true walks from 0 up to length - 1, false from length - 1 down to 0; for
        // length 3 that is 0,1,2 or 2,1,0.
        var start = if (callbackArity) 0 else length - 1
        val end = if (callbackArity) length - 1 else 0
        val step = if (callbackArity) 1 else -1

        // Without an initial value, the first visited element seeds the accumulator.
        if (result == null) {
            // The seed is taken from d(start) without checking p, and that index is not visited
            // again.
            result = this.d(start)
            start += step
        }

        var j = start

        while (true) {
            // step * (end - j) stays non-negative until j passes end in the walk's direction.
            // Ascending with end 2, j = 3 gives -1 and stops; descending with end 0, j = -1 gives
            // -1 and stops.
            if (step * (end - j) >= 0) {
                // Indices where p is false are skipped and leave the accumulator unchanged.
                if (this.p(j)) {
                    val callbackResult = rawCallback.c(
                        context,
                        listOf(
                            result,
                            this.d(j),
                            j_2(j.toDouble()),
                            this
                        )
                    )
                    // A k_2 from the callback aborts the whole reduce with IllegalStateException
                    // instead of being carried forward.
                    if (callbackResult is k_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }

                    result = callbackResult
                }

                j += step
                continue
            }

            // Returns the last accumulator. With one element and no initial value, that is the
            // seed alone, since the loop test fails at once in either direction.
            return result
        }
    }
}
