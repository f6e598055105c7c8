package com.weldaria.maker.repositories.remote.dto.profile.guest

import tq.k_2

/**
 * Carries only the uuid, and that value may be null.
 */
data class GuestUserDto(
    @k_2(name = "uuid") val uuid: String?
)
