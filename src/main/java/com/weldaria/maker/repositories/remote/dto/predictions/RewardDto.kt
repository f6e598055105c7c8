package com.weldaria.maker.repositories.remote.dto.predictions

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * Every field is nullable, including image, so callers must handle a reward with any combination
 * of these values missing.
 */
data class RewardDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "incentiveTitle")
    val incentiveTitle: String?,
    @k_2(name = "incentiveSubtitle")
    val incentiveSubtitle: String?,
    @k_2(name = "successTitle")
    val successTitle: String?,
    @k_2(name = "successSubtitle")
    val successSubtitle: String?,
    @k_2(name = "image")
    val image: ImageDto?
)
