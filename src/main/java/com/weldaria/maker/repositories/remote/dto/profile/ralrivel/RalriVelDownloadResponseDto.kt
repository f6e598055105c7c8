package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * The url may be null, so callers must check it before using it.
 */
data class RalriVelDownloadResponseDto(
    @k_2(name = "url")
    val url: String?
)
