/*
 * Converts remote DTOs and stored rows into the app's models, and formats currency, dates, floats
 * and integers. Most mappers replace null strings with empty ones and null flags with fixed
 * defaults, so the models get placeholders instead of nulls. The functions share no state and can
 * be called in any order.
 */
package app.mapping8

import app.carousel.matches.Competition
import app.carousel.matches.Season
import app.database.entity.AuthInfoTable
import app.database.entity.FanTable
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapping5.toCompetition
import app.mapping5.toSeason
import app.model.AuthInfo
import app.rugby.playerstats.StatsItem
import app.team.Group
import app.team.TeamEdition
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.FanMeUserUenoDto
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserResponseDranoLinDto
import mappers.toNewsItem
import news.News
import news.NewsType
import player.Gender
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.max

/**
 * Separators and symbol placement follow the given language and country, while the symbol itself
 * comes from currencyCode. An unknown code makes Currency.getInstance throw
 * IllegalArgumentException.
 */
fun formatCurrency(amount: Double, currencyCode: String, language: String, country: String): String {
    val currency = Currency.getInstance(currencyCode)
    val format = NumberFormat.getCurrencyInstance(Locale(language, country))
    format.currency = currency
    return format.format(amount)
}
fun getStatTypes(): List<StatsItem> {
    return listOf(
        StatsItem.POINTS,
        StatsItem.OFFLOADS,
        StatsItem.CARRY_DISTANCE_GENERAL,
        StatsItem.HANDLING_ERROR,
        StatsItem.PASSES,
        StatsItem.CARRY_DISTANCE_ATTACK,
        StatsItem.CLEAN_BREAKS,
        StatsItem.DEFENDERS_BEATEN,
        StatsItem.LINEOUTS_WON,
        StatsItem.TACKLES,
        StatsItem.MISSED_TACKLES,
        StatsItem.TURNOVERS_WON,
        StatsItem.LINEOUTS_STEAL,
    )
}
/**
 * Uses fixed English patterns instead of the locale's own, so the output is the same on every
 * device; for example, MEDIUM with SHORT gives "MMM d, yyyy h:mm a". FULL and LONG share one time
 * pattern, and any other style value throws.
 */
fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val dateFormat = when (dateStyle) {
        DateFormat.FULL -> "EEEE, MMMM d, yyyy"
        DateFormat.LONG -> "MMMM d, yyyy"
        DateFormat.MEDIUM -> "MMM d, yyyy"
        DateFormat.SHORT -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    val timeFormat = when (timeStyle) {
        DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
        DateFormat.MEDIUM -> "h:mm:ss a"
        DateFormat.SHORT -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    return SimpleDateFormat("$dateFormat $timeFormat", Locale.US)
}
// Values with a fractional part of at least 0.01 are rounded up and marked with "*".
fun formatFloatValue(f: Float): String {
    return try {
        // toInt truncates toward zero, so 2.5 leaves 0.5 and gives "3*". -2.5 leaves -0.5, which
        // fails both tests and prints "-2.5". 2.005 leaves about 0.005 and prints the full float.
        val i = f.toInt()
        val f0 = f - i.toFloat()
        if (f0 >= 0.01f) {
            java.lang.String.valueOf(i + 1) + "*"
        } else if (f0 == 0.0f) {
            java.lang.String.valueOf(i)
        } else {
            java.lang.String.valueOf(f)
        }
    } catch (e: Exception) {
        java.lang.String.valueOf(f)
    }
}

// Murmur3-style scramble of a hash code.
internal fun mixHash(hash: Int): Int {
    // Int multiplication wraps on overflow instead of failing, so every input gives a result.
    return (hash * -862048943).rotateLeft(15) * 461845907
}
/**
 * A null receiver hashes as 0, and the scramble maps 0 to 0.
 */
internal fun Any?.hashOf(): Int = mixHash((this?.hashCode() ?: 0))

/**
 * Null tokens become empty strings; newUser, idp and idToken pass through unchanged.
 */
fun TokenUserDto.toAuthToken(): AuthInfo {
    return AuthInfo(
        authToken = accessToken.orEmpty(),
        refreshToken = refreshToken.orEmpty(),
        isNewUser = newUser,
        idp = idp,
        idToken = idToken
    )
}
fun AuthInfoTable.toAuthTokenFromSession(): AuthInfo {
    return AuthInfo(
        authToken = authToken,
        refreshToken = refreshToken,
        idToken = idToken.orEmpty()
    )
}
/**
 * A null consent flag becomes false, and userType is lowercased with "fan" as the default, so
 * "Admin" becomes "admin".
 */
fun FanMeUserDto.toUserProfile(prospectId: String?, userType: String?): FanTable {
    return FanTable(
        uuid = uuid.orEmpty(),
        email = email.orEmpty(),
        name = name.orEmpty(),
        surname = surname.orEmpty(),
        country = country.orEmpty(),
        avatar = avatar.orEmpty(),
        noSendDataToThirds = noSendDataToThirds ?: false,
        prospectId = prospectId.orEmpty(),
        userType = userType?.lowercase() ?: "fan"
    )
}
/**
 * This provider sends no consent flag, avatar, type or prospect id, so those get fixed defaults:
 * false, empty, "fan" and empty.
 */
fun UserResponseDranoLinDto.toDranoLinProfile(): FanTable {
    return FanTable(
        uuid = id.orEmpty(),
        email = email.orEmpty(),
        name = foreName.orEmpty(),
        surname = surName.orEmpty(),
        country = addressCountry.orEmpty(),
        avatar = "",
        noSendDataToThirds = false,
        userType = "fan",
        prospectId = ""
    )
}
/**
 * Country is not mapped and stays empty; a missing email wrapper and a missing value both give an
 * empty string.
 */
fun FanMeUserUenoDto.toUenoProfile(): FanTable {
    return FanTable(
        uuid = uuid.orEmpty(),
        email = email?.value.orEmpty(),
        name = name.orEmpty(),
        surname = lastname.orEmpty(),
        country = "",
        avatar = "",
        noSendDataToThirds = false,
        userType = "fan",
        prospectId = ""
    )
}
fun FanMeUserUnidyDto.toUnidyProfile(): FanTable {
    return FanTable(
        uuid = sub.orEmpty(),
        email = email.orEmpty(),
        name = givenName.orEmpty(),
        surname = familyName.orEmpty(),
        country = address?.country.orEmpty(),
        avatar = "",
        noSendDataToThirds = false,
        userType = "fan",
        prospectId = ""
    )
}
fun GroupDto.toGroupModel(): Group? {
    return Group(
        id = id.orEmpty(),
        name = name.orEmpty(),
        letter = letter.orEmpty(),
        position = position
    )
}
// The first item is highlighted, the rest are list items; items without an id are dropped.
fun NewsDtoList.toNewsList(): List<News> {
    // Types are assigned before the id filter runs. If the first item has an empty id, it is
    // dropped and no highlighted item remains. Empty data yields an empty list.
    val newsList = mutableListOf<News>()
    with(data.iterator()) {
        if (hasNext()) {newsList.add(toNewsItem(next(), NewsType.HIGHLIGHTED))}
        while (hasNext()) {
            newsList.add(toNewsItem(next(), NewsType.LIST))
        }
    }
    return newsList
        .filterNot { it.id.isEmpty() }
        .toList()
}
fun TeamEditionDto.toTeamEdition(): TeamEdition {
    // A missing season, competition or group is replaced by a placeholder of empty strings and
    // fixed flags, so the edition always has all three.
    return TeamEdition(
        id = id.orEmpty(),
        name = name.orEmpty(),
        season = season?.toSeason() ?: Season("", ""),
        competition = competition?.toCompetition()
            ?: Competition("", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false, true, "", "", "", false, emptyList(), "", "", false, "", emptyList()),
        group = group?.toGroupModel() ?: Group("", "", "", null)
    )
}
fun formatInteger(n: Int?): String? {
    return if (n != null) {
        // Negative input is clamped to 0, so -5 gives "0". Grouping separators follow the default
        // locale, so 1234567 gives "1,234,567" under an English locale.
        val decimalFormat = DecimalFormat("###,###.##")
        decimalFormat.format(max(n, 0))
    } else null
}
// Returns the value paired with the first name equal to this string (null matches null).
fun String?.mapValue(names: Array<String>, values: Array<String?>): String? {
    // Only indexes present in both arrays are compared, so extra names or values are ignored. For
    // example, "b" with names [a, b] and values [1, 2] returns "2", and a match whose value is
    // null looks the same as no match.
    val min = names.size.coerceAtMost(values.size)
    for (idx in 0 until min) {
        val name = names[idx]
        val value: String? = if (this == null && name == null) {
            values[idx]
        } else if (this != null && this == name) {
            values[idx]
        } else {
            continue
        }
        return value
    }
    return null
}
