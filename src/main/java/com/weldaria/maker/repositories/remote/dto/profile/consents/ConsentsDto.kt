/*
 * Describes one consent entry decoded from JSON, with its name, area, scope and a mandatory flag.
 */
package com.weldaria.maker.repositories.remote.dto.profile.consents

import com.squareup.moshi.Json

/**
 * userType holds a list of integer codes that are not interpreted here, and the list itself may be
 * null.
 */
data class ConsentsDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "area")
    val area: String?,
    @Json(name = "scope")
    val scope: String?,
    @Json(name = "mandatory")
    val mandatory: Boolean?,
    @Json(name = "userType")
    val userType: List<Int>?
)
