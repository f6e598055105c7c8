package net.jalvovia.headers

/**
 * Bytes written unchanged in an encoded URL part: letters, digits and "-._~".
 */
internal val unreserved: Set<Byte> =
    (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~')).map { it.code.toByte() }.toSet()

/**
 * The URL delimiters, written unchanged where extra characters are allowed.
 */
internal val allowedExtra: Set<Byte> = ":/?#[]@!$&'()*+,;=".map { it.code.toByte() }.toSet()

/**
 * "%" and two uppercase hex digits of the unsigned byte: 0x2F gives "%2F".
 */
internal fun Byte.percentEncode(): String = "%%%02X".format(toInt() and 0xFF)
