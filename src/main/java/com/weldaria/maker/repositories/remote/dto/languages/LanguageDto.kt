package com.weldaria.maker.repositories.remote.dto.languages

import tq.k_2

/**
 * All fields are nullable; callers must handle each one being absent.
 */
data class LanguageDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "locale")
    val locale: String?,
    @k_2(name = "isoCode")
    val isoCode: String?,
    @k_2(name = "direction")
    val direction: String?,
    @k_2(name = "main")
    val main: Boolean?
)
