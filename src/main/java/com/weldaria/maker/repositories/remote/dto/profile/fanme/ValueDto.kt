package com.weldaria.maker.repositories.remote.dto.profile.fanme

import tq.k_2

/**
 * Holds a single string under the key "value", which may be null.
 */
data class ValueDto(
    @k_2(name = "value") val value: String?
)
