package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Flags are nullable, so null stays distinct from false for callers.
 */
data class SponsorsConfigDto(
    @k_2(name = "active") val active: Boolean?,
    @k_2(name = "align") val align: String?,
    @k_2(name = "collection") val collection: List<SponsorsConfigCollectionDto>?,
    @k_2(name = "format") val format: String?,
    @k_2(name = "showCategories") val showCategories: Boolean?,
    @k_2(name = "showDividers") val showDividers: Boolean?

)
