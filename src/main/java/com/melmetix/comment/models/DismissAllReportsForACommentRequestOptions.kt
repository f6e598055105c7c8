/*
 * Wraps one required, non-null comment id string, with no optional fields.
 */
package com.melmetix.comment.models

data class DismissAllReportsForACommentRequestOptions (
    val commentId: String
)
