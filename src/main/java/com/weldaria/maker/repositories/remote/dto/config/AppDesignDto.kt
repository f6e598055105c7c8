/*
 * Carries design settings that Moshi reads from remote configuration JSON, using each Json
 * annotation's key.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * All fields are nullable, so keys missing from the JSON become null.
 */
data class AppDesignDto(
    @Json(name = "imageHeroFootball") val imageHeroFootball: ImageDto?,
    @Json(name = "accessibilityHeroFootball") val accessibilityHeroFootball: String?,
    @Json(name = "imageLauncher") val imageLauncher: ImageDto?,
    @Json(name = "overlayHeroFootball") val overlayHeroFootball: Boolean?
)
