/*
 * Wraps parsed SocialNetworkDto entries; total comes from the JSON, not from counting them.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class SocialNetworkListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<SocialNetworkDto>?
)
