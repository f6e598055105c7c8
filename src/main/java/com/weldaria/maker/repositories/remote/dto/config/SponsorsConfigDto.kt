/*
 * Moshi reads the sponsors section settings into this class, with categories nested as
 * SponsorsConfigCollectionDto entries; every field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class SponsorsConfigDto(
    @Json(name = "active") val active: Boolean?,
    @Json(name = "align") val align: String?,
    @Json(name = "collection") val collection: List<SponsorsConfigCollectionDto>?,
    @Json(name = "format") val format: String?,
    @Json(name = "showCategories") val showCategories: Boolean?,
    @Json(name = "showDividers") val showDividers: Boolean?

)
