/*
 * Byte callback that appends each received byte's percentEncode text to the builder.
 */
package net.jalvovia.headers

internal class PercentEncodingAppender(private val builder: StringBuilder) : (Byte) -> Unit {
    override fun invoke(byte: Byte) {
        builder.append(byte.percentEncode())
    }
}
