package com.weldaria.maker.repositories.remote.dto.category

import tq.k_2

/**
 * All three fields are nullable, so callers must handle a missing id.
 */
data class CategoryDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "slug") val slug: String?,
)
