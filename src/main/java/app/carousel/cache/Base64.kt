/*
 * Encodes a string's UTF-8 bytes as single-line Base64 (NO_WRAP).
 */
package app.carousel.cache

import android.util.Base64
import java.nio.charset.Charset

internal fun String.encodeBase64(): String =
    Base64.encodeToString(toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)

