/*
 * Moshi-mapped page info block holding an optional title, an optional subtitle and three optional
 * button slots, each null when the JSON omits it.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import com.squareup.moshi.Json

data class InfoDto(
    @Json(name="title") val title: String?,
    @Json(name="button") val button: ButtonDto?,
    @Json(name="buttonBottom") val buttonBottom: ButtonDto?,
    @Json(name="buttonTop") val buttonTop: ButtonDto?,
    @Json(name="subtitle") val subtitle: String?,
)
