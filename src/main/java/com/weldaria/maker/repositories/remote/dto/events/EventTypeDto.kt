package com.weldaria.maker.repositories.remote.dto.events

import tq.k_2

/**
 * Every field is nullable, so consumers need their own fallback for id, name and color.
 */
data class EventTypeDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "color")
    val color: String?,
)
