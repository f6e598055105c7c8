/*
 * Maps a reward JSON object onto nullable Kotlin properties, one per key named in its @Json
 * annotation.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * Incentive and success title/subtitle pairs are separate fields, and each is nullable, so none is
 * guaranteed to be present.
 */
data class RewardDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "incentiveTitle")
    val incentiveTitle: String?,
    @Json(name = "incentiveSubtitle")
    val incentiveSubtitle: String?,
    @Json(name = "successTitle")
    val successTitle: String?,
    @Json(name = "successSubtitle")
    val successSubtitle: String?,
    @Json(name = "image")
    val image: ImageDto?
)
