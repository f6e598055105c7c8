/*
 * Carries one required comment board id string and no other fields.
 */
package com.melmetix.comment.models

data class GetCommentBoardDetailRequestOptions(
    val commentBoardId: String
)
