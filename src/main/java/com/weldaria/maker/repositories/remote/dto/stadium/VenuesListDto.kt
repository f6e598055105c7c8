/*
 * Pairs a total with a venue list; with no @Json names, JSON keys must match the property names.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.players.VenueDto

data class VenuesListDto(
    val total: Int?,
    val data: List<VenueDto>?
)
