/*
 * Converts remote DTOs and database rows into app models: branding and colour palettes, fan and
 * guest users, news content types and match formations. It also holds small JSON and random-string
 * helpers. Every function is a pure, stateless conversion with no required call order. Missing
 * input fields are replaced by empty strings, false, zero or a fixed default rather than being
 * passed on as null.
 */
package app.mapper5

import app.database.entity.FanTable
import app.football.model.Brandings
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.Formation
import app.mapping2.ThemeModeMapper
import app.model.FanUser
import app.model.GuestUser
import app.model.UserType
import app.navigation4.hexToColor
import app.theme3.DefaultColorScheme
import app.theme3.FallbackColorScheme
import app.theme3.LightColorScheme
import app.theme3.ThemedColorScheme
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import news.NewsContentType
import org.json.JSONObject

/**
 * Any exception from the lookup, such as the JSONException for an absent key, is turned into null,
 * so callers only need a null check.
 */
internal fun JSONObject.getStringOrNull(key: String): String? = try {
    getString(key)
} catch (e: Exception) {
    null
}

/**
 * Falls back to the default both when the lookup throws and when it yields null.
 */
internal fun JSONObject.getStringOrDefault(key: String, default: String): String = try {
    getString(key) ?: default
} catch (e: Exception) {
    default
}

/**
 * Each position draws one character independently from allowedChars using the default Kotlin
 * Random. A length of zero or less gives an empty range and so an empty string.
 */
internal fun randomAlphanumeric(length: Int): String {
    val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
    return (1..length)
        .map { allowedChars.random() }
        .joinToString("")
}

/**
 * Matching is exact and case-sensitive, so null, "Video" or any unknown value becomes NEWS; for
 * example "gallery" maps to GALLERY but "Gallery" maps to NEWS.
 */
internal fun String?.toContentType(): NewsContentType = when (this) {
    "news" -> NewsContentType.NEWS
    "gallery" -> NewsContentType.GALLERY
    "video" -> NewsContentType.VIDEO
    "custom" -> NewsContentType.CUSTOM
    else -> NewsContentType.NEWS
}

/**
 * Each absent logo becomes an Image whose strings are all empty. A null default flag counts as
 * true, because only an explicit false fails the != false test. For each of the four palette
 * groups, shades color10 through color100 fill the ten scheme slots in the same fixed order,
 * starting with onPrimary and ending with onError. Any missing group or shade leaves its slot
 * null. The neutrals theme and the top-level theme both come from colorStyleApp, with null passed
 * on as "".
 */
internal fun BrandingsDto.toBranding(): Brandings = Brandings(
    id = id.orEmpty(),
    name = name.orEmpty(),
    logo = logo?.let(ImageDto::imageToModel) ?: Image("", "", "", "", Thumbnails("", "")),
    logoBlack = logoBlack?.let(ImageDto::imageToModel) ?: Image("", "", "", "", Thumbnails("", "")),
    logoWhite = logoWhite?.let(ImageDto::imageToModel) ?: Image("", "", "", "", Thumbnails("", "")),
    default = default != false,
    brand = LightColorScheme(
        onPrimary = palette?.brand?.color10?.let(String::hexToColor),
        primary = palette?.brand?.color20?.let(String::hexToColor),
        secondary = palette?.brand?.color30?.let(String::hexToColor),
        tertiary = palette?.brand?.color40?.let(String::hexToColor),
        surface = palette?.brand?.color50?.let(String::hexToColor),
        background = palette?.brand?.color60?.let(String::hexToColor),
        outline = palette?.brand?.color70?.let(String::hexToColor),
        error = palette?.brand?.color80?.let(String::hexToColor),
        onSurface = palette?.brand?.color90?.let(String::hexToColor),
        onError = palette?.brand?.color100?.let(String::hexToColor),
    ),
    secondary = DefaultColorScheme(
        onPrimary = palette?.secondary?.color10?.let(String::hexToColor),
        primary = palette?.secondary?.color20?.let(String::hexToColor),
        secondary = palette?.secondary?.color30?.let(String::hexToColor),
        tertiary = palette?.secondary?.color40?.let(String::hexToColor),
        surface = palette?.secondary?.color50?.let(String::hexToColor),
        background = palette?.secondary?.color60?.let(String::hexToColor),
        outline = palette?.secondary?.color70?.let(String::hexToColor),
        error = palette?.secondary?.color80?.let(String::hexToColor),
        onSurface = palette?.secondary?.color90?.let(String::hexToColor),
        onError = palette?.secondary?.color100?.let(String::hexToColor),
    ),
    tertiary = FallbackColorScheme(
        onPrimary = palette?.accent?.color10?.let(String::hexToColor),
        primary = palette?.accent?.color20?.let(String::hexToColor),
        secondary = palette?.accent?.color30?.let(String::hexToColor),
        tertiary = palette?.accent?.color40?.let(String::hexToColor),
        surface = palette?.accent?.color50?.let(String::hexToColor),
        background = palette?.accent?.color60?.let(String::hexToColor),
        outline = palette?.accent?.color70?.let(String::hexToColor),
        error = palette?.accent?.color80?.let(String::hexToColor),
        onSurface = palette?.accent?.color90?.let(String::hexToColor),
        onError = palette?.accent?.color100?.let(String::hexToColor),
    ),
    neutrals = ThemedColorScheme(
        theme = ThemeModeMapper.toThemeMode(colorStyleApp ?: ""),
        onPrimary = palette?.neutralApp?.color10?.let(String::hexToColor),
        primary = palette?.neutralApp?.color20?.let(String::hexToColor),
        secondary = palette?.neutralApp?.color30?.let(String::hexToColor),
        tertiary = palette?.neutralApp?.color40?.let(String::hexToColor),
        surface = palette?.neutralApp?.color50?.let(String::hexToColor),
        background = palette?.neutralApp?.color60?.let(String::hexToColor),
        outline = palette?.neutralApp?.color70?.let(String::hexToColor),
        error = palette?.neutralApp?.color80?.let(String::hexToColor),
        onSurface = palette?.neutralApp?.color90?.let(String::hexToColor),
        onError = palette?.neutralApp?.color100?.let(String::hexToColor),
    ),
    theme = ThemeModeMapper.toThemeMode(colorStyleApp ?: ""),
)

/**
 * Absent text fields become "" and a missing opt-out flag becomes false. A missing language
 * becomes "es-es". The prospectId is passed through unchanged and may stay null. Each call gets
 * its own new, empty mutable list of extended properties.
 */
internal fun FanMeUserDto.toUserFromFanMe(userType: UserType, prospectId: String?): FanUser = FanUser(
    uuid = uuid.orEmpty(),
    email = email.orEmpty(),
    gender = gender.orEmpty(),
    name = name.orEmpty(),
    surname = surname.orEmpty(),
    lastname = lastname.orEmpty(),
    birthdate = birthdate.orEmpty(),
    phone = phone.orEmpty(),
    address = address.orEmpty(),
    zip = zip.orEmpty(),
    city = city.orEmpty(),
    province = province.orEmpty(),
    provinceCode = provinceCode.orEmpty(),
    country = country.orEmpty(),
    registrationDate = registrationDate.orEmpty(),
    avatar = avatar.orEmpty(),
    noSendDataToThirds = noSendDataToThirds ?: false,
    extendedProperties = mutableListOf(),
    userType = userType.value,
    prospectId = prospectId,
    language = language ?: "es-es",
)

/**
 * Maps sub to uuid, and givenName and familyName to name and surname, and takes address parts from
 * the nested address object. Fields this DTO lacks are set to "" or false. Unlike the FanMe
 * mapping, prospectId and language are empty strings, not null or "es-es".
 */
internal fun FanMeUserUnidyDto.toUserFromUnidy(userType: UserType): FanUser = FanUser(
    uuid = sub.orEmpty(),
    email = email.orEmpty(),
    gender = gender.orEmpty(),
    name = givenName.orEmpty(),
    surname = familyName.orEmpty(),
    lastname = "",
    birthdate = birthdate.orEmpty(),
    phone = phoneNumber.orEmpty(),
    address = address?.streetAddress.orEmpty(),
    zip = address?.postalCode.orEmpty(),
    city = address?.locality.orEmpty(),
    province = address?.region.orEmpty(),
    provinceCode = "",
    country = address?.country.orEmpty(),
    registrationDate = "",
    avatar = "",
    noSendDataToThirds = false,
    extendedProperties = mutableListOf(),
    userType = userType.value,
    prospectId = "",
    language = "",
)

/**
 * Copies the stored identity, country, avatar, opt-out, prospectId and language fields. All other
 * profile fields are blanked. A null stored user type becomes "fan".
 */
internal fun FanTable.toUserFromExternal(): FanUser = FanUser(
    uuid = uuid,
    email = email,
    gender = "",
    name = name,
    surname = surname,
    lastname = "",
    birthdate = "",
    phone = "",
    address = "",
    zip = "",
    city = "",
    province = "",
    provinceCode = "",
    country = country,
    registrationDate = "",
    avatar = avatar,
    noSendDataToThirds = noSendDataToThirds,
    extendedProperties = emptyList(),
    userType = userType ?: "fan",
    prospectId = prospectId,
    language = language,
)

/**
 * Looks up a formation by its exact value string; any string that matches no entry, including an
 * empty one, returns A_442.
 */
internal fun toFormation(formation: String): Formation {
    // If two entries ever shared a value, the one listed earlier would win, because the lookup
    // takes the first match.
    val formations = listOf(
        Formation.A_442,
        Formation.A_41212,
        Formation.A_433,
        Formation.A_451,
        Formation.A_4411,
        Formation.A_4141,
        Formation.A_4231,
        Formation.A_4321,
        Formation.A_532,
        Formation.A_541,
        Formation.A_352,
        Formation.A_343,
        Formation.A_4222,
        Formation.A_3511,
        Formation.A_3421,
        Formation.A_3412,
        Formation.A_3142,
        Formation.A_343d,
        Formation.A_4132,
        Formation.A_4240,
        Formation.A_4312,
        Formation.A_3241,
        Formation.A_3331,
    )
    // This is a linear scan over the 23 entries, comparing with ==, so matching is case-sensitive.
    return formations.firstOrNull { formation == it.value } ?: Formation.A_442
}

/**
 * Only the uuid comes from the DTO. Version numbers start at 0, both registration and
 * privacy-acceptance flags start as false, and the other identifiers are empty.
 */
internal fun GuestUserDto.toGuestUser(): GuestUser = GuestUser(
    uuid = uuid.orEmpty(),
    makerId = "",
    minorVersionPrivacyPolicy = 0,
    majorVersionPrivacyPolicy = 0,
    externalIdentitiesAtt = "",
    clientDspId = "",
    isAppRegistered = false,
    isPrivacyPolicyAccepted = false,
    language = "",
    userVersion = 0,
    guestVersion = 0,
)
