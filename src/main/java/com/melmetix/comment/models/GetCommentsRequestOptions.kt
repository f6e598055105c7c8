package com.melmetix.comment.models

import b8.b_2

/**
 * All eight fields default to null. The since, until and replied bounds stay unparsed strings
 * here.
 */
data class GetCommentsRequestOptions(
    val sorting: CommentSortingOptions? = null,
    val repliedSince: String? = null,
    val repliedUntil: String? = null,
    @b_2("is_reported")
    val isReported: Boolean? = null,
    @b_2("top_level")
    val topLevel: Boolean? = null,
    val since: String? = null,
    val until: String? = null,
    @b_2("without_deleted_thread")
    val withoutDeletedThread: Boolean? = null
)
