/*
 * Update fields for one comment board: the board id is named in Kotlin but held outside the Gson
 * body, and the other fields map to snake_case keys.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey
import kotlin.jvm.Transient

/**
 * customId has no default, so every caller must pass it, even as null; replyDepth maps to
 * replies_depth.
 */
data class UpdateCommentBoardRequestOptions(
    @Transient // kept out of the serialized body
    val commentBoardId: String? = null,
    @JsonKey("custom_id")
    val customId: String?,
    @JsonKey("title")
    val title: String? = null,
    @JsonKey("allow_comments")
    val allowComments: Boolean? = null,
    @JsonKey("replies_depth")
    val replyDepth: Int? = null,
    @JsonKey("custom_data")
    val customData: String? = null,
    @JsonKey("description")
    val description: String? = null,
    @JsonKey("content_filter")
    val contentFilter: String? = null
)
