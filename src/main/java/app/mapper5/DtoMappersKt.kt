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
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import news.NewsContentType
import org.json.JSONObject

/**
 * A missing key makes getString throw, so this returns null for that and for any other failure.
 */
internal fun JSONObject.getStringOrNull(key: String): String? = try {
    getString(key)
} catch (e: Exception) {
    null
}

/**
 * Any failure while reading the key yields default instead of an exception.
 */
internal fun JSONObject.getStringOrDefault(key: String, default: String): String = try {
    getString(key) ?: default
} catch (e: Exception) {
    default
}

/**
 * Each character is drawn on its own from allowedChars, so characters can repeat. A length of 0 or
 * less gives an empty range and an empty string.
 */
internal fun randomAlphanumeric(length: Int): String {
    val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
    return (1..length)
        .map { allowedChars.random() }
        .joinToString("")
}

/**
 * A null or unrecognised type falls back to NEWS, so every input maps to a content type.
 */
internal fun String?.toContentType(): NewsContentType = when (this) {
    "news" -> NewsContentType.NEWS
    "gallery" -> NewsContentType.GALLERY
    "video" -> NewsContentType.VIDEO
    "custom" -> NewsContentType.CUSTOM
    else -> NewsContentType.NEWS
}

/**
 * Absent logos become an Image with blank fields rather than null. default is true unless the DTO
 * says false, so null counts as true. Each colour slot stays null when its palette group or hex
 * value is missing. A null colorStyleApp is passed to toThemeMode as an empty string, both here
 * and for the themed scheme.
 */
internal fun BrandingsDto.toBranding(): Brandings = Brandings(
    id = id.orEmpty(),
    name = name.orEmpty(),
    logo = logo?.let(DtoMappers::imageToModel) ?: Image("", "", "", "", Thumbnails("", "")),
    logoBlack = logoBlack?.let(DtoMappers::imageToModel) ?: Image("", "", "", "", Thumbnails("", "")),
    logoWhite = logoWhite?.let(DtoMappers::imageToModel) ?: Image("", "", "", "", Thumbnails("", "")),
    default = default != false,
    colorSchemeLight = LightColorScheme(
        color10 = palette?.brand?.color10?.let(::hexToColor),
        color20 = palette?.brand?.color20?.let(::hexToColor),
        color30 = palette?.brand?.color30?.let(::hexToColor),
        color40 = palette?.brand?.color40?.let(::hexToColor),
        color50 = palette?.brand?.color50?.let(::hexToColor),
        color60 = palette?.brand?.color60?.let(::hexToColor),
        color70 = palette?.brand?.color70?.let(::hexToColor),
        color80 = palette?.brand?.color80?.let(::hexToColor),
        color90 = palette?.brand?.color90?.let(::hexToColor),
        color100 = palette?.brand?.color100?.let(::hexToColor),
    ),
    colorSchemeDefault = DefaultColorScheme(
        color10 = palette?.secondary?.color10?.let(::hexToColor),
        color20 = palette?.secondary?.color20?.let(::hexToColor),
        color30 = palette?.secondary?.color30?.let(::hexToColor),
        color40 = palette?.secondary?.color40?.let(::hexToColor),
        color50 = palette?.secondary?.color50?.let(::hexToColor),
        color60 = palette?.secondary?.color60?.let(::hexToColor),
        color70 = palette?.secondary?.color70?.let(::hexToColor),
        color80 = palette?.secondary?.color80?.let(::hexToColor),
        color90 = palette?.secondary?.color90?.let(::hexToColor),
        color100 = palette?.secondary?.color100?.let(::hexToColor),
    ),
    colorSchemeFallback = FallbackColorScheme(
        color10 = palette?.accent?.color10?.let(::hexToColor),
        color20 = palette?.accent?.color20?.let(::hexToColor),
        color30 = palette?.accent?.color30?.let(::hexToColor),
        color40 = palette?.accent?.color40?.let(::hexToColor),
        color50 = palette?.accent?.color50?.let(::hexToColor),
        color60 = palette?.accent?.color60?.let(::hexToColor),
        color70 = palette?.accent?.color70?.let(::hexToColor),
        color80 = palette?.accent?.color80?.let(::hexToColor),
        color90 = palette?.accent?.color90?.let(::hexToColor),
        color100 = palette?.accent?.color100?.let(::hexToColor),
    ),
    colorSchemeThemed = ThemedColorScheme(
        theme = ThemeModeMapper.toThemeMode(colorStyleApp ?: ""),
        color10 = palette?.neutralApp?.color10?.let(::hexToColor),
        color20 = palette?.neutralApp?.color20?.let(::hexToColor),
        color30 = palette?.neutralApp?.color30?.let(::hexToColor),
        color40 = palette?.neutralApp?.color40?.let(::hexToColor),
        color50 = palette?.neutralApp?.color50?.let(::hexToColor),
        color60 = palette?.neutralApp?.color60?.let(::hexToColor),
        color70 = palette?.neutralApp?.color70?.let(::hexToColor),
        color80 = palette?.neutralApp?.color80?.let(::hexToColor),
        color90 = palette?.neutralApp?.color90?.let(::hexToColor),
        color100 = palette?.neutralApp?.color100?.let(::hexToColor),
    ),
    colorStyleApp = ThemeModeMapper.toThemeMode(colorStyleApp ?: ""),
)

/**
 * Null text fields become empty strings, and a null opt-out flag becomes false. A missing language
 * falls back to "es-es". Third-party preferences always start as an empty mutable list.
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
    zipcode = zip.orEmpty(),
    city = city.orEmpty(),
    province = province.orEmpty(),
    provinceCode = provinceCode.orEmpty(),
    country = country.orEmpty(),
    registrationDate = registrationDate.orEmpty(),
    avatar = avatar.orEmpty(),
    noSendDataToThirds = noSendDataToThirds ?: false,
    thirdPartyPreferences = mutableListOf(),
    userType = userType.value,
    prospectId = prospectId,
    language = language ?: "es-es",
)

/**
 * The Unidy identity uses sub as the uuid and reads the address fields from the nested address
 * object. Fields this DTO lacks are set to empty strings. Unlike the FanMe mapping, prospectId is
 * "" here, not null.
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
    zipcode = address?.postalCode.orEmpty(),
    city = address?.locality.orEmpty(),
    province = address?.region.orEmpty(),
    provinceCode = "",
    country = address?.country.orEmpty(),
    registrationDate = "",
    avatar = "",
    noSendDataToThirds = false,
    thirdPartyPreferences = mutableListOf(),
    userType = userType.value,
    prospectId = "",
    language = "",
)

/**
 * A stored row with no user type is treated as "fan". Fields the table does not hold are left
 * blank.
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
    zipcode = "",
    city = "",
    province = "",
    provinceCode = "",
    country = country,
    registrationDate = "",
    avatar = avatar,
    noSendDataToThirds = noSendDataToThirds,
    thirdPartyPreferences = emptyList(),
    userType = userType ?: "fan",
    prospectId = prospectId,
    language = language,
)

/**
 * The match is exact and case-sensitive against each Formation's value.
 */
internal fun toFormation(formation: String): Formation {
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
    // Any string matching none of the listed values, including an empty one, falls back to A_442.
    return formations.firstOrNull { formation == it.value } ?: Formation.A_442
}

/**
 * Only the uuid comes from the DTO. Every other field starts blank, false or zero.
 */
internal fun GuestUserDto.toGuestUser(): GuestUser = GuestUser(
    uuid = uuid.orEmpty(),
    email = "",
    purchaseCount = 0,
    rafflesCount = 0,
    shippingCheckout = "",
    billingCheckout = "",
    NoSendDataToThird = false,
    associatedWithUser = false,
    hashedEmail = "",
    openedEmailsCounter = 0,
    clickedEmailLinksCounter = 0,
)
