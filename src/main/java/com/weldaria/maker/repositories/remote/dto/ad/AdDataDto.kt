/*
 * Moshi mapping of one ad from JSON, where each property reads the key of the same name and is
 * nullable; modal and banner hold nested objects defined alongside.
 */
package com.weldaria.maker.repositories.remote.dto.ad

import com.squareup.moshi.Json

data class AdDataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "modal") val modal: ModalAdDataDto?,
    @Json(name = "banner") val banner: BannerAdDataDto?,
    @Json(name = "audienceRestriction") val audienceRestriction: String?
)
