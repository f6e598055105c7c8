/*
 * Holds analytics key names, a global observer map keyed by string, and regex helpers that pull
 * colon-delimited sticker codes out of text.
 */
package com.melmetix.engagementsdk

import java.util.regex.Matcher
import java.util.regex.Pattern

const val LINK_URL = "Link URL"
const val VIDEO_URL = "Video URL"
const val WIDGET_TYPE = "Widget Type"
const val PROGRAM_ID = "Program ID"
const val CHAT_ROOM_ID = "Chat Room ID"
const val CHAT_MESSAGE_ID = "Chat Message ID"
const val CHAT_REACTION_ID = "Chat Reaction ID"
const val ALERT_ID = "Alert Id"

var eventObservers = mutableMapOf<String, (String, Map<String, Any>?) -> Unit>()

fun String.findStickerCodes(): Matcher {
    // The lookarounds leave the colons unconsumed, so ":a:b:" yields both "a" and "b"; a space or
    // colon ends a code.
    val compile = Pattern.compile("(?<=:)[^ :\\s]+(?=:)")
    return compile.matcher(this)
}
fun String.findStickers(): Matcher {
    val compile = Pattern.compile(":[^ :\\s]*:")
    return compile.matcher(this)
}
fun Matcher.allMatches(): List<String> {
    val matches = mutableListOf<String>()
    while (this.find()) {
        // Each match is wrapped in colons again, so "smile" from findStickerCodes comes back as
        // ":smile:".
        matches.add(":${this.group()}:")
    }
    return matches
}

/** Where the SDK reports its analytics events; the SDK root holds one. */
interface AnalyticsService
