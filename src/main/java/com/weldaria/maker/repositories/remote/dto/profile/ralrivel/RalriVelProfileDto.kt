/*
 * Two nullable JSON flags. The backticks let the modifier keyword private serve as a property
 * name.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelProfileDto(
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "private")
    val `private`: Boolean?
)
