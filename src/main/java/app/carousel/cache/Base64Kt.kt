package app.carousel.cache

import android.util.Base64
import java.nio.charset.Charset

/**
 * Base64 of the UTF-8 bytes of [value], on one line (NO_WRAP).
 */
internal fun encodeBase64(value: String): String =
    Base64.encodeToString(value.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
