/*
 * Carries one required, non-null comment id string and no other fields.
 */
package com.melmetix.comment.models

data class GetCommentRequestOptions(
    val commentId: String
)
