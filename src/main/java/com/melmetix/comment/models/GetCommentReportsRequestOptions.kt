/*
 * Every filter is optional and defaults to null; the two id fields use underscore keys, while
 * reportStatus keeps its Kotlin name.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class GetCommentReportsRequestOptions(
    val reportStatus: ReportStatusOptions? = null,
    @SerializedName("comment_board_id")
    val commentBoardId: String? = null,
    @SerializedName("comment_id")
    val commentId: String? = null
)
