// Stand-in for the tag-management SDK's stored row, which no registry serves; the decompiled
// tealium/storage files name it MatchCardColors. One row of a table of the SDK database
// (key, value, expiry, timestamp, type).
package tealium.storage

import android.content.ContentValues

data class MatchCardColors(
    val key: String,
    val value: String,
    val expiry: Long?,
    val timestamp: Long?,
    val type: OnYoutubeVideo
) {
    fun toContentValues(): ContentValues = ContentValues().apply {
        put("key", key)
        put("value", value)
        put("expiry", expiry)
        put("timestamp", timestamp)
        put("type", type.ordinal)
    }
}
