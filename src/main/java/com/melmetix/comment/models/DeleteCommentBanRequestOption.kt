/*
 * Holds the ban id under a hyphenated key, unlike the snake_case keys elsewhere.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class DeleteCommentBanRequestOption(
    @JsonKey("comment-board-ban-id") val commentBoardBanId: String
)
