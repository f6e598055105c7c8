/*
 * Holds the required id of the comment to delete, without a JSON key annotation.
 */
package com.melmetix.comment.models

data class DeleteCommentRequestOptions(
    val commentId: String
)
