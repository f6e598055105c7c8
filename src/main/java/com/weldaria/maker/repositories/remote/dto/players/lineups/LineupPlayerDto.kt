/*
 * Maps a lineup player's identity and display data from JSON via Moshi, with preferred foot and
 * image decoded into nested DTOs.
 */
package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.squareup.moshi.Json as FieldName

/**
 * Carries two image sources, the imageMainUrl string and the image object, and each may be null on
 * its own; every field is nullable, so callers must handle absent values.
 */
data class LineupPlayerDto(
    @FieldName(name = "id")
    val id: String?,
    @FieldName(name = "playerMaster")
    val playerMaster: String?,
    @FieldName(name = "name")
    val name: String?,
    @FieldName(name = "nickname")
    val nickname: String?,
    @FieldName(name = "preferredFoot")
    val preferredFoot: PreferredFootDto?,
    @FieldName(name = "imageMainUrl")
    val imageMainUrl: String?,
    @FieldName(name = "slug")
    val slug: String?,
    @FieldName(name = "image")
    val image: ImageDto?,
    @FieldName(name = "isClickable")
    val isClickable: Boolean?,
)
