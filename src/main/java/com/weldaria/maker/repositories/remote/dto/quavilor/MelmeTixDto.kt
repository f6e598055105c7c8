package com.weldaria.maker.repositories.remote.dto.quavilor

import tq.k_2

/**
 * The poll may be null even when an id is present.
 */
data class MelmeTixDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "quaviLorSatisfactionPoll")
    val quaviLorSatisfactionPoll: QuaviLorSatisfactionPollDto?
)
