/*
 * Groups the nested profile, giveClub, bookTicket and walletPartner objects of one JSON response
 * into a single Moshi-mapped value.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelAvetDto(
    @Json(name = "profile")
    val profile: RalriVelProfileDto?,
    @Json(name = "giveClub")
    val giveClub: RalriVelGiveClubDto?,
    @Json(name = "bookTicket")
    val bookTicket: RalriVelBookTicketDto?,
    @Json(name = "walletPartner")
    val walletPartner: RalriVelWalletPartnerDto?
)
