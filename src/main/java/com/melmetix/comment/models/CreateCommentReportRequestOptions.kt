/*
 * Holds the required id of the comment being reported and an optional description.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class CreateCommentReportRequestOptions(
    @JsonKey("comment_id") val commentId: String,
    val description: String? = null
)
