package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * All fields may be null, including active, so callers must choose a default.
 */
data class PredictionsSponsorsDto(
    @k_2(name = "active")
    val active: Boolean?,
    @k_2(name = "collection")
    val collection: List<String>?,
    @k_2(name = "format")
    val format: String?
)
