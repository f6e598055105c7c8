package com.weldaria.maker.repositories.remote.dto.profile.guest

import tq.k_2

/**
 * The key "userGuestId" differs from the property name uuid, so the name argument must stay.
 */
data class UserGuestIdDto(
    @k_2(name = "userGuestId") val uuid: String?
)
