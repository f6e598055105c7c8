/*
 * Holds a fixed log message for a null input stream.
 */
package com.melmetix.engagementsdk.chat

internal object InputStreamNullLog : () -> Any {
    override fun invoke(): Any = "InputStream is null"
}
