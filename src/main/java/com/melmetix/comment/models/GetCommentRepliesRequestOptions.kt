package com.melmetix.comment.models

import b8.b_2

/**
 * commentId and sorting have no defaults and must be passed, though sorting may be null.
 */
data class GetCommentRepliesRequestOptions(
    val commentId: String,
    val sorting: CommentSortingOptions?,
    @b_2("without_deleted_thread")
    val withoutDeletedThread: Boolean? = null
)
