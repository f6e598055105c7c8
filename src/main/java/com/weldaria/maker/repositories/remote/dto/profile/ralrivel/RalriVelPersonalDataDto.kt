package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Every field is a nullable String, including streetNumber, zip and iban, so callers must handle
 * null and cannot assume numeric formats.
 */
data class RalriVelPersonalDataDto(
    @k_2(name = "documentNumber")
    val documentNumber: String?,
    @k_2(name = "email")
    val email: String?,
    @k_2(name = "phone")
    val phone: String?,
    @k_2(name = "street")
    val street: String?,
    @k_2(name = "streetType")
    val streetType: String?,
    @k_2(name = "streetNumber")
    val streetNumber: String?,
    @k_2(name = "floor")
    val floor: String?,
    @k_2(name = "floorStair")
    val floorStair: String?,
    @k_2(name = "country")
    val country: String?,
    @k_2(name = "locality")
    val locality: String?,
    @k_2(name = "zip")
    val zip: String?,
    @k_2(name = "iban")
    val iban: String?
)
