/*
 * Eight optional filters, each null by default: a sorting choice, two since/until string pairs,
 * and three booleans whose serialized keys use underscores while the other fields keep their
 * camelCase names.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class GetCommentsRequestOptions(
    val sorting: CommentSortingOptions? = null,
    val repliedSince: String? = null,
    val repliedUntil: String? = null,
    @SerializedName("is_reported")
    val isReported: Boolean? = null,
    @SerializedName("top_level")
    val topLevel: Boolean? = null,
    val since: String? = null,
    val until: String? = null,
    @SerializedName("without_deleted_thread")
    val withoutDeletedThread: Boolean? = null
)
