package app.mapping

import app.mapping5.convertHundredth
import app.mapping5.convertUnits
import events.SignalEvent
import handlers.FileSignalHandler
import keys.FileKey
import time.DurationConstants
import time.DurationValue
import kotlin.math.roundToLong
import kotlin.ranges.coerceIn
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import java.io.File
import java.util.TreeMap

// Left out of the build: DurationValue, DurationConstants, FileSignalHandler, FileKey and
// SignalEvent name classes no library exposes.

// Encodes a millisecond value: shifted left with the lowest bit set.
fun durationOfMillis(millis: Long): Long {
    // Static reads with no further use.
    val valueMarker = DurationValue.marker
    val constantsMarker = DurationConstants.marker
    // Bit 0 set marks milliseconds, so 5 ms encodes as 11. Callers clamp to ±4611686018427387903
    // first so the shift keeps the sign.
    return (millis shl 1) + 1L
}

// Keeps small values in nanoseconds, clamps the rest as milliseconds.
fun durationOfMillisNormalized(millis: Long): Long =
    if (LongRange(-4611686018426L, 4611686018426L).contains(millis)) durationOfNanos(millis * 1000000)
    else durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))

// Encodes a nanosecond value: shifted left with the lowest bit clear.
fun durationOfNanos(nanos: Long): Long {
    // Static reads with no further use.
    val valueMarker = DurationValue.marker
    val constantsMarker = DurationConstants.marker
    // Bit 0 clear marks nanoseconds, so 3 ns encodes as 6.
    return nanos shl 1
}

/**
 * An Int in seconds or a smaller unit stays under about 2.15e18 ns, so it always fits the
 * nanosecond range.
 */
fun intToDuration(value: Int, unit: DurationUnit): Long =
    if (unit <= DurationUnit.SECONDS) durationOfNanos(convertUnits(value.toLong(), unit, DurationUnit.NANOSECONDS))
    else longToDuration(value.toLong(), unit)

fun longToDuration(value: Long, unit: DurationUnit): Long {
    val nanosUnit = DurationUnit.NANOSECONDS
    // The nanosecond limit in the caller's unit, about 4611686018 for seconds.
    val maxInUnit = convertUnits(4611686018426999999L, nanosUnit, unit)
    if (LongRange(-maxInUnit, maxInUnit).contains(value)) {
        return durationOfNanos(convertUnits(value, unit, nanosUnit))
    }
    val millisUnit = DurationUnit.MILLISECONDS
    // Values outside that limit are stored as milliseconds, clamped so the shift cannot overflow.
    return durationOfMillis(
        millisUnit.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

fun unitToDuration(unit: DurationUnit): Long {
    val valueInNanos = convertHundredth(unit, DurationUnit.NANOSECONDS)
    // NaN is rejected with IllegalArgumentException.
    require(!valueInNanos.isNaN()) { "Duration value cannot be NaN." }
    val roundedNanos = valueInNanos.roundToLong()
    // Falls back to milliseconds when the rounded nanosecond count is out of range.
    return if (LongRange(-4611686018426999999L, 4611686018426999999L).contains(roundedNanos)) durationOfNanos(roundedNanos)
    else durationOfMillisNormalized(convertHundredth(unit, DurationUnit.MILLISECONDS).roundToLong())
}

class NoOpFileSignalHandler : ObjectFactory, FileSignalHandler {
    // Nothing is stored.
    override fun handle(key: FileKey, event: SignalEvent) {}

    /**
     * No key ever has a file.
     */
    override fun fileFor(key: FileKey): File? = null

    /**
     * The returned map is sorted, so its keys must be mutually comparable.
     */
    override fun create(): Any = TreeMap<Any, Any>()
}
