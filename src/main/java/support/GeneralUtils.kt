/*
 * Standalone helpers with no shared state: ASCII-only case checks and conversions, a parallelism
 * argument check, the last element of an integer progression, sequential Job joining and a Ktor
 * TypeInfo builder.
 */
package support

import kotlinx.coroutines.Job
import java.lang.reflect.Type
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType

public fun capitalize(s: String): String {
    if (s.length == 0) {
        return s
    }
    val c = s[0]
    // '{' is the character right after 'z', so only ASCII a–z is uppercased; any other first
    // character is returned unchanged.
    if ('a' <= c && c < '{') {
        return Character.toUpperCase(c) + s.substring(1)
    }
    return s
}

public fun checkParallelism(parallelism: Int) {
    if (parallelism < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
    }
}

public fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start >= end) {
            return end
        }
        val endMod = end % step
        val startMod = start % step
        // Both remainders are shifted into 0..step-1 before subtracting. For example, start=0,
        // end=10, step=3 gives 1-0=1, so the result is 9 (0, 3, 6, 9).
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
        // For example, start=10, end=1, step=-4 gives absStep 4, remainders 2 and 1 and diff 1, so
        // the result is 2 (10, 6, 2).
        val diff = ((if (startMod < 0) startMod + absStep else startMod) - (if (endMod < 0) endMod + absStep else endMod)) % absStep
        return end + (if (diff < 0) diff + absStep else diff)
    }
    throw IllegalArgumentException("Step is zero.")
}

public fun isUpperAsciiAt(pos: Int, text: String): Boolean {
    val c = text[pos]
    // '[' follows 'Z', so only ASCII A–Z counts; a pos outside the string throws.
    return 'A' <= c && c < '['
}

/**
 * Runs [Job.join] on each item of [list] in order.
 */
public suspend fun forEachSuspend(list: List<Job>): Unit {
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        iterator.next().join()
    }
}

public fun toLowerAscii(text: String): String {
    val builder = StringBuilder(text.length)
    val length = text.length
    for (i in 0 until length) {
        var c = text[i]
        // Only ASCII A–Z is lowered; every other character is copied unchanged.
        if ('A' <= c && c < '[') {
            c = Character.toLowerCase(c)
        }
        builder.append(c)
    }
    return builder.toString()
}

public fun createTypeInfo(reifiedType: Type, kClass: KClass<*>, kType: KType): TypeInfo {
    // TypeInfo takes the class first and the Java type second.
    return TypeInfo(kClass, reifiedType, kType)
}

