/*
 * Turns remote DTOs with nullable fields into domain models that never hold null, using empty
 * strings, zero or false in place of missing values. The nested mappers call each other: consent
 * info maps its lists with toConsent, and galleries map images through imageToModel. The file also
 * holds small helpers for boxing a primitive Class, finding a MIME type from a URL, rethrowing a
 * copied exception and picking a theme colour by role name.
 */
package app.mapper2

import android.webkit.MimeTypeMap
import androidx.compose.ui.graphics.Color
import app.ralrivel.model.PersonalData
import app.football.model.Gallery
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapper5.imageToModel
import app.mapping2.formatIsoDateTime
import app.theme.TextColors
import app.theme.TextRole
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.TokenUserUenoDto
import consents.Consent
import consents.ConsentsInfo
import io.ktor.utils.io.tryCopyException

/**
 * Each of the eight primitive classes and void maps to its boxed class. Int's primitive class
 * gives java.lang.Integer, and a class such as String comes back unchanged.
 */
fun wrapPrimitive(c: Class<*>): Class<*> {
    if (c == Int::class.javaPrimitiveType) return Int::class.javaObjectType
    if (c == Float::class.javaPrimitiveType) return Float::class.javaObjectType
    if (c == Byte::class.javaPrimitiveType) return Byte::class.javaObjectType
    if (c == Double::class.javaPrimitiveType) return Double::class.javaObjectType
    if (c == Long::class.javaPrimitiveType) return Long::class.javaObjectType
    if (c == Char::class.javaPrimitiveType) return Char::class.javaObjectType
    if (c == Boolean::class.javaPrimitiveType) return Boolean::class.javaObjectType
    if (c == Short::class.javaPrimitiveType) return Short::class.javaObjectType
    return if (c == Void.TYPE) Void::class.java else c
}

fun String.mimeTypeOf(): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)

    // The m3u8 extension gets a fixed HLS type before the platform table is checked. An unknown or
    // missing extension gives an empty string, not null.
    return if (extension == "m3u8") {
        "application/x-mpegURL"
    } else {
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this)).orEmpty()
    }
}

fun Throwable.rethrow(): Nothing {
    // Ktor tries to copy the throwable with itself as the cause. If the copy is null or the copy
    // step throws, the original throwable is thrown instead.
    val suppressed = try { tryCopyException(this, this) } catch (e: Throwable) { null }
    throw suppressed ?: this
}

// Unknown property names fall back to the strong text colour.
fun resolveTextColor(t: TextColors, propertyName: String): Color {
    // valueOf must match a constant name exactly: "TEXT_WEAK" gives glow, but "text_weak" throws
    // and so gives fill.
    return (try {
        TextRole.valueOf(propertyName)
    } catch (e: IllegalArgumentException) {
        null
    } ?: TextRole.TEXT_STRONG).let { role ->
        when (role) {
            TextRole.TEXT_STRONG -> t.fill
            TextRole.TEXT_MEDIUM -> t.stroke
            TextRole.TEXT_WEAK -> t.glow
            TextRole.ICON_STRONG -> t.highlight
            TextRole.ICON_MEDIUM -> t.halo
            TextRole.ICON_WEAK -> t.rim
            TextRole.BORDER -> t.dim
        }
    }
}

/**
 * A null consents or noConsents list becomes an empty list.
 */
fun ConsentsInfoDto.toConsentsInfo(): ConsentsInfo =
    ConsentsInfo(
        consents.orEmpty().map { it.toConsent() },
        noConsents.orEmpty().map { it.toConsent() }
    )

fun ConsentsDto.toConsent(): Consent =
    Consent(
        id = id.orEmpty(),
        name = name.orEmpty(),
        area = "${area}${if (mandatory == true) " * " else ""}",
        scope = scope.orEmpty(),
        mandatory = mandatory ?: false,
        userType = userType.orEmpty(),
        false
    )

/**
 * Only the access token, the refresh expiry (0 if missing) and the refresh token are filled. The
 * other positions get empty strings or null.
 */
fun TokenUserUenoDto.toTokenUser() =
    TokenUserDto(
        "",
        accessToken.orEmpty(),
        refreshTokenExpiresIn ?: 0,
        refreshToken.orEmpty(),
        "",
        null,
        "",
    )


/**
 * Each missing field becomes an empty string.
 */
internal fun RalriVelPersonalDataDto.toPersonalData(): PersonalData =
    PersonalData(
        documentNumber = documentNumber.orEmpty(),
        email = email.orEmpty(),
        phone = phone.orEmpty(),
        street = street.orEmpty(),
        streetType = streetType.orEmpty(),
        streetNumber = streetNumber.orEmpty(),
        floor = floor.orEmpty(),
        floorStair = floorStair.orEmpty(),
        country = country.orEmpty(),
        locality = locality.orEmpty(),
        zip = zip.orEmpty(),
        iban = iban.orEmpty()
    )

internal fun GalleryListDto.toGalleries(): List<Gallery> =
    data.map(GalleryDto::toGallery).toList()

internal fun GalleryDto.toGallery(): Gallery =
    Gallery(
        id = id.orEmpty(),
        title = title.orEmpty(),
        image = image?.let { it.imageToModel() } ?: Image("", "", "", "", Thumbnails("", "")),
        exclusiveContent = exclusiveContent ?: false,
        publishedAt = publishedAt?.formatIsoDateTime().orEmpty(),
        category = categoryDto?.name.orEmpty(),
        totalImages = totalImages ?: 0,
        imageCollection = imageCollection?.mapNotNull { list ->
            list?.let { image -> image.imageToModel() }
        }.orEmpty(),
        webUrl = webUrl.orEmpty(),
        campaign,
        null
    )
