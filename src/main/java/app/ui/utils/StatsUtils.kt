/*
 * Reads numeric statistics out of loosely typed maps and does guarded arithmetic on them, turning
 * wrong types, unparsable values and zero denominators into null or an empty map instead of
 * throwing. The finiteness checks let callers drop NaN and infinite results.
 */
package app.ui.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

object StatsUtils {

/**
 * Keeps only String keys whose value's text parses as a Float; a null value becomes "null" and is
 * dropped, and a non-map input is caught and yields an empty map.
 */
fun toFloatMap(value: Any?): Map<String, Float> {
    return try {
        (value as Map<*, *>).mapNotNull { (k, v) ->
            if (k !is String) return@mapNotNull null
            try { k to v.toString().toFloat() } catch (e: NumberFormatException) { null }
        }.toMap()
    } catch (e: Exception) { emptyMap() }
}

fun getStatValue(statsMatch: Any, statName: String?): Float? {
    return try {
        val asMap = statsMatch as? Map<*, *>
        // Uses the first entry whose key equals statName; a matching value that is not a Number
        // throws in the cast and gives null.
        asMap?.entries?.firstNotNullOfOrNull { (key, value) ->
            if (key is String && key == statName) (value as Number).toDouble().toFloat() else null
        }
    } catch (e: Exception) {
        null
    }
}

fun divideOrNull(numerator: Float?, denominator: Float?): Float? {
    return try {
        if (denominator == null || denominator == 0f) return null
        if (numerator == null) return null
        numerator / denominator
    } catch (e: Exception) {
        null
    }
}

fun percentageOf(part: Float, total: Float): Float? {
    if (total == 0f) return null
    return try {
        // E.g. part 3 and total 12 give 25; equal values return exactly 100 without going through
        // the division.
        if (part == total) 100f else (part * 100) / total
    } catch (e: Exception) {
        null
    }
}

fun isFiniteFloat(value: Float?): Boolean {
    return value != null && !value.isNaN() && !value.isInfinite()
}

fun isValidStat(value: Float?): Boolean = isFiniteFloat(value)

fun hasValue(value: Float?): Boolean = isFiniteFloat(value)

/** The same check with the value as receiver, the form the comparator's sections use. */
@OptIn(ExperimentalContracts::class)
@JvmName("isFiniteFloatOf")
fun Float?.isFiniteFloat(): Boolean {
    // The contract lets callers use the value as a non-null Float after a true result.
    contract { returns(true) implies (this@isFiniteFloat != null) }
    return isFiniteFloat(this)
}
}
