/*
 * Joins splash settings with a sponsor list; both are non-null, so each key must be present.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import com.squareup.moshi.Json

data class SplashDto(

    @Json(name = "splash")
    val splash: SplashConfigDto,

    @Json(name = "sponsors")
    val sponsors: List<SponsorDto>
)
