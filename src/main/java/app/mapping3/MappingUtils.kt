/*
 * Helper functions that map remote DTOs into app models and handle small conversions: URL
 * parameter encoding and decoding with Ktor, Base64 text, null-aware equality, profile option
 * checks and a small index lookup. Each function works alone and needs no call order. Missing DTO
 * fields become empty strings, zero or null. The only shared state is the top-level mutable bitmap
 * field.
 */
package app.mapping3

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
import app.mapper5.imageToModel
import app.mapping5.toGameweek
import app.navigation4.resolveImageUrl
import app.notification.settings.NotificationSetting
import app.notification.settings.NotificationVisibility
import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import competition.models.GameWeekList
import java.nio.charset.Charset
import java.util.Locale

/**
 * Top-level mutable value any caller can read or replace; it stays null until some code assigns
 * it.
 */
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
        // Names and values are encoded differently: a space in a name becomes %20, while a space
        // in a value becomes "+".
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
        // Only values treat "+" as a space, so "a+b" as a value decodes to "a b" but stays "a+b"
        // as a name.
        val encodedKey = name.decodeURLQueryComponent()
        val encodedValues = values.map { it.decodeURLQueryComponent(plusIsSpace = true) }
        builder.appendAll(encodedKey, encodedValues)
    }
    return builder.build()
}

/**
 * Encodes the UTF-8 bytes with NO_WRAP so no line breaks are added; "ab" gives "YWI=".
 */
val String.encodeBase64: String
    get() = Base64.encodeToString(this.toByteArray(charset = Charset.forName("UTF-8")), Base64.NO_WRAP)

fun equalsNullable(first: Any?, second: Any?): Boolean {
    // The reference check makes two nulls equal; otherwise a null first argument gives false.
    return first === second || first != null && first.equals(second)
}

fun containsType(subtype: ConfigType, profileOptions: List<ProfileOption>): Boolean {
    return profileOptions.any { it.type == subtype }
}

fun PlayerDto.toPlayerModel(competitionId: String): CommonPlayer {
    val id = this.id.orEmpty()
    val image = this.squads?.firstOrNull()?.imageMainUrl.orEmpty()
    val name = this.name.orEmpty()
    val nickName = this.nickname.orEmpty()
    // Uses the first squad's team image at SMALL size, and falls back to the shield, or "", when
    // any step yields null.
    val image2 = this.squads?.firstOrNull()?.team?.image?.imageToModel()?.resolveImageUrl(size = WallpaperSize.SMALL)
        ?: this.squads?.firstOrNull()?.team?.shield.orEmpty()
    val role = when {
        // The competition may match in any squad, but the position is always read from the first
        // squad. It tries singularName, then position name, then role name, skipping empty ones.
        // An empty competitionId always gives "".
        competitionId.isNotEmpty() && this.squads?.any { it.editions?.any { edition -> edition.competition?.id == competitionId } == true } == true ->
            this.squads?.firstOrNull()?.position?.singularName.orEmpty()
                .takeIf { it.isNotEmpty() } ?: this.squads?.firstOrNull()?.position?.name.orEmpty()
                .takeIf { it.isNotEmpty() } ?: this.squads?.firstOrNull()?.role?.name.orEmpty()


        else -> ""
    }
    return CommonPlayer(
        id = id,
        image = image,
        name = name,
        nickname = nickName,
        teamImage = image2,
        position = role,
    )
}

fun GameWeekListDto.toGameWeekPage(): GameWeekList {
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
        name = this.name.orEmpty(),
        description = this.description.orEmpty(),
        visibility = when (this.visibility) {
            "visible" -> NotificationVisibility.VISIBLE
            else -> NotificationVisibility.HIDDEN
        },
        isSelected = true,
        enabled = true
    )
}

/**
 * Maps a zero-based index to its one-based value, falling back to 1.
 */
fun lookupValue(target: Int): Int {
    var result = 1

    // Targets 0, 1 and 2 return 1, 2 and 3; target 2 matches candidate 3. Any other target, such
    // as 5 or -1, keeps the default of 1.
    for (candidate in intArrayOf(1, 2, 3)) {
        if (candidate - 1 == target) {
            result = candidate
            break
        }
    }

    return result
}
