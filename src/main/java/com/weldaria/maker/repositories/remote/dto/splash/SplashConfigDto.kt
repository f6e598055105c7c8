/*
 * Wraps the non-null SplashScreenDto read from the app_splash_screen key.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.squareup.moshi.Json

data class SplashConfigDto(

    @Json(name = "app_splash_screen")
    val app_splash_screen: SplashScreenDto
)
