package com.weldaria.maker.repositories.remote.dto.players.comments

import json.JsonName

/**
 * Nothing here checks that total matches the size of data.
 */
internal data class CommentsMatchDto(
    @JsonName(name = "total")
    val total: Int?,
    @JsonName(name = "data")
    val data: List<CommentsDataDto>?
)
