/*
 * Maps each sort order to a key; a leading minus reverses it.
 */
package com.melmetix.comment.models

enum class CommentSortingOptions(val serializedName: String) {
    OLDEST("created_at"),
    NEWEST("-created_at"),
    OLDEST_REPLIES("reply"),
    NEWEST_REPLIES("-reply")
}
