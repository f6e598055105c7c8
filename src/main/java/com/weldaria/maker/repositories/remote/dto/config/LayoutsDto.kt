/*
 * Groups the per-layout color settings decoded from config JSON; every nested section is nullable,
 * so callers must null-check it before reading its colors.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName

data class LayoutsDto(
    @JsonName(name = "footballHeaderPlayer") val footballHeaderPlayer: FootballHeaderPlayerDto?,
    @JsonName(name = "headerGallery") val headerGallery: HeaderGalleryDto?,
    @JsonName(name = "headerNews") val headerNews: HeaderNewsDto?,
    @JsonName(name = "headerVideo") val headerVideo: HeaderVideoDto?
)
