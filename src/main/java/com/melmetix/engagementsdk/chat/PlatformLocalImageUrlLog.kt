/*
 * Builds a log message showing the session's platform-local image URL flag and the upload URL,
 * with the flag read at invoke time.
 */
package com.melmetix.engagementsdk.chat

internal class PlatformLocalImageUrlLog(
    private val session: ChatSession,
    private val uploadImageUrl: String
) : () -> Any {
    override fun invoke(): Any {
        return "IsPlatformLocalContentImageUrl: ${session.isPlatformLocalContentImageUrl} ,uploadUrl:$uploadImageUrl"
    }
}
