package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

data class SponsorsConfigCollectionDto(
    @k_2(name = "category") val category: String?,
    @k_2(name = "sponsors") val collection: List<String>?
)
