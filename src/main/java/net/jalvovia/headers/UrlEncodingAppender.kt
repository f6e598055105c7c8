/*
 * Byte callback that URL-encodes into output: space becomes plus or %20, permitted bytes pass
 * through, others are percent-encoded.
 */
package net.jalvovia.headers

internal class UrlEncodingAppender(
    private val spacePlusSign: Boolean,
    private val output: StringBuilder,
    private val allowExtra: Boolean
) : (Byte) -> Unit {
    override fun invoke(byte: Byte) {
        when {
            byte == 0x20.toByte() -> {
                if (spacePlusSign) {
                    output.append('+')
                } else {
                    output.append("%20")
                }
            }
            // allowedExtra bytes pass through only when allowExtra is set.
            byte in unreserved || (allowExtra && byte in allowedExtra) -> {
                // The byte's value becomes that character, e.g. 0x41 gives 'A'.
                output.append(byte.toInt().toChar())
            }
            else -> {
                output.append(byte.percentEncode())
            }
        }
    }
}
