/*
 * Holds an optional board id with no JSON key annotation.
 */
package com.melmetix.comment.models

data class DeleteCommentBoardRequestOptions(
    val commentBoardId: String? = null
)
