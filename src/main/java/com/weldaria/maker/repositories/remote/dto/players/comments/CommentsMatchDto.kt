/*
 * Wraps a JSON list of commentary entries with a total count, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.comments

import com.squareup.moshi.Json as JsonName

data class CommentsMatchDto(
    @JsonName(name = "total")
    val total: Int?,
    @JsonName(name = "data")
    val data: List<CommentsDataDto>?
)
