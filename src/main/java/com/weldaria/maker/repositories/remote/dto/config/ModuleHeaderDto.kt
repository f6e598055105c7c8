/*
 * Holds three color strings that Moshi reads from keys matching the property names; any may be
 * null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ModuleHeaderDto(
    @Json(name = "buttonBackgroundColor") val buttonBackgroundColor: String?,
    @Json(name = "buttonColor") val buttonColor: String?,
    @Json(name = "titleColor") val titleColor: String?,
)
