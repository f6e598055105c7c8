package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import tq.k_2

/**
 * Each section is nullable on its own, so callers must check each before use.
 */
data class RalriVelAvetDto(
    @k_2(name = "profile")
    val profile: RalriVelProfileDto?,
    @k_2(name = "giveClub")
    val giveClub: RalriVelGiveClubDto?,
    @k_2(name = "bookTicket")
    val bookTicket: RalriVelBookTicketDto?,
    @k_2(name = "walletPartner")
    val walletPartner: RalriVelWalletPartnerDto?
)
