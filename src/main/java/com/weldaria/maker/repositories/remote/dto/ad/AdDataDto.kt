package com.weldaria.maker.repositories.remote.dto.ad

import tq.k_2

/**
 * Every field is nullable, so callers must handle any value being absent; the date-times stay
 * unparsed strings.
 */
data class AdDataDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "startDateTime") val startDateTime: String?,
    @k_2(name = "endDateTime") val endDateTime: String?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "target") val target: String?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "modal") val modal: ModalAdDataDto?,
    @k_2(name = "banner") val banner: BannerAdDataDto?,
    @k_2(name = "audienceRestriction") val audienceRestriction: String?
)
