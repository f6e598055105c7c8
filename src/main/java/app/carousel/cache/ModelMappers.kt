package app.carousel.cache

import android.icu.util.Calendar
import android.util.Base64
import app.carousel.state.AccessibleTextMode
import app.carousel.state.Grid
import app.carousel.state.GridArea
import app.carousel.state.GridConfig
import app.carousel.state.GridConfigArea
import app.carousel.state.GridTabArea
import app.carousel.state.GridType
import app.carousel.state.Preset
import app.carousel.state.Styles
import app.ralrivel.model.TicketDetail
import app.ralrivel.model.TicketGame
import app.ralrivel.model.TicketList
import app.mapper5.randomAlphanumeric
import app.mapping2.toModules
import app.model.Country
import app.model.CountriesInfo
import com.weldaria.maker.repositories.remote.dto.page.GridDto
import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketGameDto
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.google.common.base.Predicate as Predicate2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.internal.ChunkBuffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException

/**
 * Wraps all of [content] in a buffer-backed instance.
 */
internal fun wrapBytes(content: ByteArray): ByteReadChannel {
    // ByteBuffer.wrap shares the array without copying, so later writes to content show through.
    return ByteReadChannel(ByteBuffer.wrap(content, 0, content.size))
}

internal fun JSONException.logJsonError(
    builder: StringBuilder,
    tag: String,
    logLevel: Int
) {
    // The message goes after whatever builder already holds. A null message appends "null".
    builder.append(message)
    OTLogger.b(logLevel, tag, builder.toString())
}

/**
 * Encodes [input] from [inputOffset] (inclusive) to [inputLimit] (exclusive) as UTF-8 into this buffer
 * from [outputOffset] (inclusive) to [outputLimit] (exclusive).
 * Returns the number of characters read (a short) in the high 16 bits
 * and the number of bytes written (a short) in the low 16 bits.
 */
fun ByteBuffer.encodeUtf8(
    input: CharSequence,
    inputOffset: Int,
    inputLimit: Int,
    outputOffset: Int,
    outputLimit: Int
): Int {
    // This is the input end, not an output count. It caps reading at 65535 chars so the read count
    // fits in 16 bits.
    val outputRemaining = Math.min(inputLimit, inputOffset + 65535)
    // Capped as an absolute position, not relative to outputOffset, so the written count also
    // stays within 16 bits.
    val outputLimit =
        if (outputLimit > 65535) {
            65535
        } else {
            outputLimit
        }
    var i = inputOffset
    var o = outputOffset

    while (o < outputLimit && i < outputRemaining) {
        val c: Int = input[i].code and 0xffff
        if (c and 0xff80 == 0) {
            put(o++, c.toByte())
            i++
            continue
        }
        // Below outputLimit - 3 at least four bytes are free, so any code point (four bytes at
        // most) fits without a size check.
        val minBytesRequired = outputLimit - 3
        while (minBytesRequired - o > 0 && i < outputRemaining) {
            var cp = input[i++].code
            if (Character.isHighSurrogate(cp.toChar())) {
                // A high surrogate at the end of input, or not followed by a low surrogate, is
                // written as '?' and the next char is not consumed.
                if (i == outputRemaining || !Character.isLowSurrogate(input[i])) {
                    cp = '?'.code
                } else {
                    // Joins a surrogate pair into one code point, e.g. 0xD83D, 0xDE00 gives (125
                    // shl 10) or 512 = 0x1F600.
                    cp = ((cp - 55232) shl 10) or (input[i].code - 56320)
                    i++
                }
            }
            if (cp >= 0 && cp < 0x80) { // Emit a 7-bit code point.
                this.put(o++, cp.toByte())
            } else if (cp >= 0x80 && cp < 0x800) { // Emit a 11-bit code point.
                this.put(o++, (cp shr 6 and 0x1f or 0xc0).toByte()) // 110xxxxx
                this.put(o++, (cp and 0x3f or 0x80).toByte()) // 10xxxxxx
            } else if (cp >= 0x800 && cp < 0x10000) { // Emit a 16-bit code point.
                this.put(o++, (cp shr 12 and 0xf or 0xe0).toByte()) // 1110xxxx
                this.put(o++, (cp shr 6 and 0x3f or 0x80).toByte()) // 10xxxxxx
                this.put(o++, (cp and 0x3f or 0x80).toByte()) // 10xxxxxx
            } else if (cp >= 0x10000 && cp < 0x110000) { // Emit a 21-bit code point.
                this.put(o++, (cp shr 18 and 0x7 or 0xf0).toByte()) // 11110xxx
                this.put(o++, (cp shr 12 and 0x3f or 0x80).toByte()) // 10xxxxxx
                this.put(o++, (cp shr 6 and 0x3f or 0x80).toByte()) // 10xxxxxx
                this.put(o++, (cp and 0x3f or 0x80).toByte()) // 10xxxxxx
            } else {
                throwMalformedCodePoint(cp)
            }
        }
        // In the last three bytes each code point is sized before it is written. One that does not
        // fit is left unread, so the output never ends in a partial sequence.
        if (o == minBytesRequired) {
            while (outputLimit - o > 0 && i < outputRemaining) {
                val charStart = i
                var cp = input[i++].code
                if (Character.isHighSurrogate(cp.toChar())) {
                    if (i == outputRemaining || !Character.isLowSurrogate(input[i])) {
                        cp = '?'.code
                    } else {
                        cp = ((cp - 55232) shl 10) or (input[i].code - 56320)
                        i++
                    }
                }

                val sizeRequired = when (cp) {
                    in 0x00..0x7f -> 1
                    in 0x80..0x7ff -> 2
                    in 0x800..0xffff -> 3
                    in 0x10000..0x10ffff -> 4
                    else -> throwMalformedCodePoint(cp)
                }

                if (sizeRequired > outputLimit - o) { // Not enough space; leave the character unread.
                    i = charStart
                    break
                }

                if (cp >= 0 && cp < 0x80) { // Emit a 7-bit code point.
                    this.put(o++, cp.toByte())
                } else if (cp >= 0x80 && cp < 0x800) { // Emit a 11-bit code point.
                    this.put(o++, (cp shr 6 and 0x1f or 0xc0).toByte()) // 110xxxxx
                    this.put(o++, (cp and 0x3f or 0x80).toByte()) // 10xxxxxx
                } else if (cp >= 0x800 && cp < 0x10000) { // Emit a 16-bit code point.
                    this.put(o++, (cp shr 12 and 0xf or 0xe0).toByte()) // 1110xxxx
                    this.put(o++, (cp shr 6 and 0x3f or 0x80).toByte()) // 10xxxxxx
                    this.put(o++, (cp and 0x3f or 0x80).toByte()) // 10xxxxxx
                } else if (cp >= 0x10000 && cp < 0x110000) { // Emit a 21-bit code point.
                    this.put(o++, (cp shr 18 and 0x7 or 0xf0).toByte()) // 11110xxx
                    this.put(o++, (cp shr 12 and 0x3f or 0x80).toByte()) // 10xxxxxx
                    this.put(o++, (cp shr 6 and 0x3f or 0x80).toByte()) // 10xxxxxx
                    this.put(o++, (cp and 0x3f or 0x80).toByte()) // 10xxxxxx
                } else {
                    throwMalformedCodePoint(cp)
                }
            }
        }

        // Packs both counts. 3 chars read and 5 bytes written give (3 shl 16) or 5 = 0x00030005.
        val result =
            ((((i - inputOffset).toShort().toInt() and 0xffff) shl 16) or
                ((( o - outputOffset).toShort().toInt()) and 0xffff))
        return result
    }
    // Reached only when the ASCII loop alone ends the run.
    val result =
        ((((i - inputOffset).toShort().toInt() and 0xffff) shl 16) or
            ((( o - outputOffset).toShort().toInt()) and 0xffff))
    return result
}

/** Returns the last segment of the chain starting at [this]. */
fun ChunkBuffer.lastChunk(): ChunkBuffer {
    // The chain must end in a null next, or this never returns.
    var current: ChunkBuffer = this
    while (true) {
        val next = current.next
        if (next == null) {
            return current
        }
        current = next
    }
}

internal fun Preset.combine() = presetId + randomHash

/** The same key with the preset as argument, the form most module loaders use. */
@JvmName("combineOf")
internal fun combine(preset: Preset) = preset.combine()

internal fun Iterable<*>.lastElement(): Any? {
    // Throws NoSuchElementException when empty. A List is indexed directly and other iterables are
    // walked to the end.
    if (this is List<*>) {
        if (isEmpty()) throw NoSuchElementException()
        return get(size - 1)
    } else {
        val iterator = iterator()
        while (true) {
            val currentData = iterator.next()
            if (!iterator.hasNext()) return currentData
        }
    }
}

internal fun List<*>.lastElementOrNull(): Any? {
    if (this is Collection<*>) {
        // An empty list and a null last element both give null.
        if (isEmpty()) return null
        if (this is List<*>) return get(size - 1)
    }
    val iterator = this.iterator()
    var currentData: Any? = null
    if (iterator.hasNext()) {
        do {
            currentData = iterator.next()
        } while (iterator.hasNext())
    }
    return currentData
}

internal fun Iterable<*>.singleElement(): Any? {
    val iterator = iterator()
    // Throws NoSuchElementException when empty. With two or more elements the message lists up to
    // five, then ", ...".
    val single = iterator.next()
    if (iterator.hasNext()) {
        val builder = StringBuilder().append("expected one element but was: <").append(single)
        for (i in 0..3) {
            if (!iterator.hasNext()) break
            builder.append(", ").append(iterator.next())
        }
        if (iterator.hasNext())
            builder.append(", ...")
        builder.append('>')
        throw IllegalArgumentException(builder.toString())
    }
    return single
}

@PublishedApi
internal fun throwMalformedCodePoint(cp: Int): Nothing =
    throw IllegalArgumentException("Malformed code-point $cp found")

/**
 * str1 must be as long as str2 or one char longer. "abc" and "xy" give "axbyc".
 */
fun interleave(str1: String, str2: String): String {
    val diff = str1.length - str2.length

    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val builder = StringBuilder(str1.length + str2.length)
    for (it in str1.indices) {
        builder.append(str1[it])
        if (str2.length > it) {
            builder.append(str2[it])
        }
    }
    return builder.toString()
}

/**
 * Returns the total number of bytes available for reading
 * in the chain of segments starting at [this].
 */
internal fun ChunkBuffer.totalRemaining(): Long {
    var rem = 0L
    var segment: ChunkBuffer? = this

    do {
        // The receiver segment is counted too. The chain must end in a null next.
        rem += (segment!!.writePosition - segment.readPosition).toLong()
        segment = segment.next
    } while (segment != null)

    return rem
}

internal fun <T> MutableList<T>.removeMatchingInRange(
    predicate: Predicate2<T>,
    fromIndex: Int,
    toIndex: Int
) {
    // Elements after the range are removed only if they match
    for (index in lastIndex downTo toIndex + 1) {
        // Going from the end keeps lower indices valid after each removeAt.
        if (predicate.apply(this[index])) {
            removeAt(index)
        }
    }

    // Every element in the range is removed
    for (index in toIndex - 1 downTo fromIndex) {
        // The range is [fromIndex, toIndex). The element at toIndex is neither removed nor tested.
        removeAt(index)
    }
}

/**
 * Maps each grid to its domain model, skipping grids that fail to map.
 */
fun List<GridDto>.toGrids(): List<Grid> {
    val gridList = mutableListOf<Grid>()
    this.forEach {
        try {
            // Any Throwable drops only that grid, including valueOf failing on an unknown
            // accessibleTextMode. The other grids still map.
            gridList.add(it.toGrid())
        } catch (_: Throwable) {}
    }

    return gridList.toList()
}

fun GridDto.toGrid(): Grid {
    val id = this.id.orEmpty()

    // Unknown or null types fall back to NO_DIVISION.
    val type = when (this.type) {
        "tab" -> GridType.TAB
        "no_division" -> GridType.NO_DIVISION
        else -> GridType.NO_DIVISION
    }

    val config = this.config?.let {
        val styles = it.styles?.let { style -> Styles(
            colorType = style.colorType.orEmpty(),
            backgroundColor = style.backgroundColor.orEmpty(),
            backgroundImage = style.backgroundImage.orEmpty()
        ) }

        // The mode is upper-cased for valueOf, and a null mode means AUTO. With no config at all,
        // mode keeps the GridConfig default.
        GridConfig(
            styles = styles ?: Styles("", "", ""),
            fullWidth = it.fullWidth ?: false,
            isContent = it.isContent ?: false,
            accessibleTextMode = AccessibleTextMode.valueOf(
                it.accessibleTextMode?.uppercase() ?: "AUTO"
            )
        )
    } ?: GridConfig(
        styles = Styles("", "", ""),
        fullWidth = false,
        isContent = false
    )

    val areas = this.config?.areas.orEmpty()
    val dataAreas = this.areas.orEmpty()

    val areaConfig = if(areas.isNotEmpty()) {
        // Area data is matched to config areas by index, so a missing entry gives a null area. A
        // missing id gets a new random 16-char id on every mapping.
        areas.mapIndexed { index, area ->
            GridTabArea(
                gridConfigArea = GridConfigArea(
                    id = area.id ?: randomAlphanumeric(16),
                    name = area.name.orEmpty()
                ),
                gridArea = dataAreas.elementAtOrNull(index)?.let {
                    GridArea(it.modules?.toModules().orEmpty())
                }
            )
        }
    } else {
        emptyList()
    }

    val modules = this.modules?.toModules().orEmpty()

    return Grid(id, type, config, areaConfig, modules)
}

fun RalriVelTicketListDto.toTicketList(): TicketList = TicketList(
    total = this.total ?: 0,
    data = this.data?.map { it.toTicketGame() }
        ?: emptyList()
)

fun TicketGameDto.toTicketGame(): TicketGame {
    val currentLocale = Locale.getDefault()
    val gameDateDto = this.date ?: ""
    // 'Z' is matched as literal text and the time is read as UTC. A null date
    // becomes "", which does not parse, so the game gets an empty date.
    val gameDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(gameDateDto, ParsePosition(0))?.let {
            val format = Calendar.getInstance().apply { time = it }
            var sdf = SimpleDateFormat("dd, MMMM, yyyy - hh:mm a", currentLocale)
            // The AM/PM marker is added only for US-country locales, with 12-hour hours. Other
            // locales keep 24-hour HH.
            if (currentLocale.country != Locale.US.country)
                sdf = SimpleDateFormat("dd, MMMM, yyyy - HH:mm", currentLocale)
            sdf.format(format.time)
        } ?: ""

    return TicketGame(
        id = this.id ?: 0,
        name = this.name ?: "",
        date = gameDate
    )
}

fun TicketDto.toTicket(): TicketDetail = TicketDetail(
    id = this.id ?: "",
    name = this.name ?: "",
    surname = this.surname ?: "",
    documentNumber = this.documentNumber ?: "",
    email = this.email ?: "",
    phone = this.phone ?: "",
    gameId = this.gameId ?: "",
    gameName = this.gameName ?: "",
    gameDate = this.gameDate ?: "",
    image = this.image ?: ""
)

fun CountriesInfoDto.toCountriesInfo(): CountriesInfo = CountriesInfo(
    countries = this.countries?.map {
        Country(id = it?.id ?: "", name = it?.name ?: "", prefix = it?.prefix ?: "")
    } ?: emptyList()
)
