/*
 * Maps a ticket record from JSON: the holder's name, document and contact details, plus the game
 * the ticket belongs to.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * gameDate stays as raw text, so any date parsing happens outside this class. All fields are
 * nullable.
 */
data class TicketDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "surname")
    val surname: String?,
    @Json(name = "documentNumber")
    val documentNumber: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "gameId")
    val gameId: String?,
    @Json(name = "gameName")
    val gameName: String?,
    @Json(name = "gameDate")
    val gameDate: String?,
    @Json(name = "image")
    val image: String?
)
