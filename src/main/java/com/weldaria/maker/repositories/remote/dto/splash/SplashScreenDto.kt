/*
 * Splash screen appearance: claim text, background colour, image and variant, and shield flags and
 * image, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * Nothing ties hasClaim to claim or hasShield to imageShield, so each flag and its value may be
 * set or null independently.
 */
data class SplashScreenDto(

    @Json(name = "claim")
    val claim: String?,

    @Json(name = "colorBackground")
    val colorBackground: String?,

    @Json(name = "hasClaim")
    val hasClaim: Boolean?,

    @Json(name = "hasShield")
    val hasShield: Boolean?,

    @Json(name = "hasShieldPill")
    val hasShieldPill: Boolean?,

    @Json(name = "imageBackground")
    val imageBackground: ImageDto?,

    @Json(name = "imageShield")
    val imageShield: ImageDto?,

    @Json(name = "variantBackground")
    val variantBackground: String?
)
