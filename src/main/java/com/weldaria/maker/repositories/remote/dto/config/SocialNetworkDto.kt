/*
 * Moshi maps one social network entry from JSON; the key inFooter fills the property iNFooter, and
 * every field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

class SocialNetworkDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "inHeader") val inHeader: Boolean?,
    @Json(name = "inFooter") val iNFooter: Boolean?,
    @Json(name = "type") val type: String?,
)
