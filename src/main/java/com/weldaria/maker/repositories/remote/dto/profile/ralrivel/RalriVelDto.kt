/*
 * Mirrors one list entry with id, name, number, documentNumber and pin strings, and Moshi leaves
 * any JSON null as null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "number")
    val number: String?,
    @Json(name = "documentNumber")
    val documentNumber: String?,
    @Json(name = "pin")
    val pin: String?
)
