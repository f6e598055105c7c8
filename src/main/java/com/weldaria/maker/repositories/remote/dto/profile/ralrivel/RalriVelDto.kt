package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * The generated toString includes pin and documentNumber, so logging an instance prints both.
 */
data class RalriVelDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "number")
    val number: String?,
    @k_2(name = "documentNumber")
    val documentNumber: String?,
    @k_2(name = "pin")
    val pin: String?
)
