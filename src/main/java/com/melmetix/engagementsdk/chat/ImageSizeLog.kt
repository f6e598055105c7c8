/*
 * Builds a log message that reports the given image size through its string form.
 */
package com.melmetix.engagementsdk.chat

internal class ImageSizeLog(
    private val size: ImageSize
) : () -> Any {
    override fun invoke(): Any {
        return "Image Size:$size"
    }
}
