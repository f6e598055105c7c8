package com.weldaria.maker.repositories.remote.dto.profile

import tq.k_2

/**
 * Every field, id included, is nullable, so callers cannot assume any is present.
 */
data class ProfileDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "surname")
    val surname: String?,
    @k_2(name = "email")
    val email: String?,
    @k_2(name = "country")
    val country: String?,
    @k_2(name = "image")
    val image: String?
)
