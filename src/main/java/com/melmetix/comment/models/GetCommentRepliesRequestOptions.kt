/*
 * The comment id is required, sorting must be passed but may be null, and withoutDeletedThread
 * defaults to null.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class GetCommentRepliesRequestOptions(
    val commentId: String,
    val sorting: CommentSortingOptions?,
    @SerializedName("without_deleted_thread")
    val withoutDeletedThread: Boolean? = null
)
