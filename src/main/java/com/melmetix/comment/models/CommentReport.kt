/*
 * Holds a comment report mapped from JSON keys: the ids of the report, comment, reporter and
 * board, plus timestamp, status, description and an optional embedded comment.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class CommentReport(
    @JsonKey("id") val id: String,
    @JsonKey("url") internal val url: String? = null,
    @JsonKey("comment_id") internal val commentId: String? = null,
    val comment: Comment? = null,
    @JsonKey("reported_by_id") val reportedById: String? = null,
    @JsonKey("reported_at") val reportedAt: String,
    val description: String? = null,
    @JsonKey("report_status") val reportStatus: String? = null,
    @JsonKey("comment_board_id") val commentBoardId: String
)
