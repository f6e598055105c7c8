package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Both colours are nullable raw strings; callers must supply their own fallbacks.
 */
data class StoreDto(
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "titleColor") val titleColor: String?,
)
