/*
 * Groups the optional nav bar and top bar settings that Moshi reads from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppDto(
    @Json(name = "navBar") val navBar: NavBarDto?,
    @Json(name = "topBar") val topBar: TopBarDto?
)
