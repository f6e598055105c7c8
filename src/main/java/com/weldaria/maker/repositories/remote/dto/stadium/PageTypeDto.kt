/*
 * Link data nested by both ServicesDto and SpecialEventsDto; its five fields are all nullable
 * strings.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json

data class PageTypeDto(
    @Json(name = "type") val type: String?,
    @Json(name = "page") val page: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "buttonText") val buttonText: String?
)
