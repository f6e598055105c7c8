package app.mapping3

import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.prepareWriteHead
import io.ktor.utils.io.core.writeFully
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import android.graphics.Bitmap
import android.util.Base64
import app.football.model.CommonPlayer
import app.football.model.WallpaperSize
import app.login2.ConfigType
import app.login2.ProfileOption
import app.mapper5.toModel
import app.mapping5.toGameweek
import app.navigation4.resolveImageUrl
import app.notification.settings.NotificationSetting
import app.notification.settings.NotificationVisibility
import com.google.android.gms.internal.measurement.c5
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.y5_2
import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import competition.models.GameWeekList
import java.nio.charset.Charset
import java.util.Locale

@JvmField
var placeholderBitmap: Bitmap? = null

fun createLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}

/**
 * Appends all names and values of [other] to this builder, converting each with [encodeURLParameter].
 */
@PublishedApi
internal fun ParametersBuilder.appendParameters(other: Parameters) {
    other.names().forEach { name ->
        val values = other.getAll(name).orEmpty()
        val encodedKey = name.encodeURLParameter(spaceToPlus = false)
        val encodedValues = values.map { it.encodeURLParameter(spaceToPlus = true) }
        appendAll(encodedKey, encodedValues)
    }
}

/**
 * Builds new parameters from [parameters], converting every name and value with [decodeURLQueryComponent].
 */
@PublishedApi
internal fun toEncodedParameters(parameters: ParametersBuilder): Parameters {
    val builder = ParametersBuilder()
    parameters.names().forEach { name ->
        val values = parameters.getAll(name).orEmpty()
        val encodedKey = name.decodeURLQueryComponent()
        val encodedValues = values.map { it.decodeURLQueryComponent(plusIsSpace = true) }
        builder.appendAll(encodedKey, encodedValues)
    }
    return builder.build()
}

/**
 * NO_WRAP keeps the result on one line with no line breaks.
 */
val String.encodeBase64: String
    get() = Base64.encodeToString(this.toByteArray(charset = Charset.forName("UTF-8")), Base64.NO_WRAP)

fun equalsNullable(first: Any?, second: Any?): Boolean {
    // Identical references, including two nulls, are equal; a null first never equals a non-null
    // second.
    return first === second || first != null && first.equals(second)
}

fun containsSubtype(subtype: ConfigType, profileOptions: List<ProfileOption>): Boolean {
    return profileOptions.any { it.configType == subtype }
}

fun PlayerDto.toPlayerModel(competitionId: String): CommonPlayer {
    val id = this.id.orEmpty()
    val image = this.squads?.firstOrNull()?.imageMainUrl.orEmpty()
    val name = this.name.orEmpty()
    val nickName = this.nickname.orEmpty()
    // Only the first squad is used; the resolved small image wins over the shield, else empty.
    val image2 = this.squads?.firstOrNull()?.team?.image?.toModel()?.resolveImageUrl(size = WallpaperSize.SMALL)
        ?: this.squads?.firstOrNull()?.team?.shield.orEmpty()
    // The competition check looks at every squad, but the role name always comes from the first
    // squad, trying singular position, position, then role name.
    val role = when {
        competitionId.isNotEmpty() && this.squads?.any { it.editions?.any { edition -> edition.competition?.id == competitionId } == true } == true ->
            this.squads?.firstOrNull()?.position?.singularName.orEmpty()
                .takeIf { it.isNotEmpty() } ?: this.squads?.firstOrNull()?.position?.name.orEmpty()
                .takeIf { it.isNotEmpty() } ?: this.squads?.firstOrNull()?.role?.name.orEmpty()


        else -> ""
    }
    return CommonPlayer(
        id = id,
        number = image,
        name = name,
        nickName = nickName,
        avatar = image2,
        role = role,
    )
}

fun GameWeekListDto.toGameWeekPage(): GameWeekList {
    // A missing total becomes 0, but missing data stays null rather than an empty list.
    return GameWeekList(
        total = this.total ?: 0,
        data = this.data?.map { it.toGameweek() }
    )
}

val List<NotificationsDto>.toNotificationModels: List<NotificationSetting>
    get() {
        return buildList {
            this@toNotificationModels.forEach { item ->
                if (item.visibility == "VISIBLE".lowercase(Locale.ROOT)) {
                    add(item.toNotificationModel(""))
                }
                item.notifications?.forEach {
                    when (item.visibility) {
                        "VISIBLE".lowercase(Locale.ROOT) -> add(it.toNotificationModel(item.id))
                        else -> add(it.toNotificationModel(""))
                    }
                }
            }
        }.toList()
    }

fun NotificationsDto.toNotificationModel(parentId: String?): NotificationSetting {
    return NotificationSetting(
        id = this.id.orEmpty(),
        parentId = parentId.orEmpty(),
        title = this.name.orEmpty(),
        description = this.description.orEmpty(),
        visibility = when (this.visibility) {
            "visible" -> NotificationVisibility.VISIBLE
            else -> NotificationVisibility.HIDDEN
        },
        delivery = true,
        deliveryMethod = true
    )
}

fun Buffer.throwUnsupported(index: Int) {
    throw NullPointerException()
}

fun Output.writeBytes(src: ByteArray, offset: Int, length: Int) {
    var dst = prepareWriteHead(1, null)
    try {
        var remaining = length
        var current = offset
        while (true) {
            // Copies up to the free space of the current destination, so 10 bytes with 8 free go
            // as 8 then 2.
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
        // Runs even when a copy throws.
        afterHeadWrite()
    }
}

fun writeAll(output: Output, bytes: ByteArray) {
    output.writeBytes(bytes, 0, bytes.size)
}

/**
 * Maps a zero-based index to its one-based value, falling back to 1.
 */
fun lookupValue(target: Int): Int {
    // Targets 0 to 2 give target plus one; anything else, such as 5 or -1, gives 1.
    var result = 1

    for (candidate in intArrayOf(1, 2, 3)) {
        if (candidate - 1 == target) {
            result = candidate
            break
        }
    }

    return result
}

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
            // A result matching negative returns the entries collected so far and stops the scan.
            if (callbackResult.zzd().equals(negative)) {
                return filtered
            }
            // With stopResult null every visited entry is kept; otherwise only results equal to
            // stopResult are kept.
            if (stopResult != null && !callbackResult.zzd().equals(stopResult)) {
                continue
            }
            // Each kept result is stored under its source index.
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

    val rawCallback = context.b.a(context, callbackfn[0])
    if (rawCallback !is m_2) {
        throw IllegalArgumentException("Callback should be a method")
    } else {
        var result: q_2?
        if (callbackfn.size == 2) {
            val initialValue = context.b.a(context, callbackfn[1])
            if (initialValue is k_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            } else {
                result = initialValue
            }
        } else if (this.j() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        } else {
            result = null
        }

        val length = this.j()
        // True walks indices forward from 0, false walks from the last index down, so length 3
        // visits 0,1,2 or 2,1,0.
        var start = if (callbackArity) 0 else length - 1
        val end = if (callbackArity) length - 1 else 0
        val step = if (callbackArity) 1 else -1

        // Without an initial value, the first visited element seeds the accumulator.
        if (result == null) {
            result = this.d(start)
            start += step
        }

        var j = start

        while (true) {
            // True until j passes end in the walk direction: forward with end 2 stops at j 3,
            // backward with end 0 stops at j -1.
            if (step * (end - j) >= 0) {
                // Indices where p is false are skipped but still advance j.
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
                    // A k_2 result aborts the whole reduce instead of becoming the accumulator.
                    if (callbackResult is k_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }

                    result = callbackResult
                }

                j += step
                continue
            }

            return result
        }
    }
}
