package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Every field is nullable, so callers must handle each one missing.
 */
data class ContentDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "slug") val slug: String?
)
