/*
 * Decodes a grid's configuration: styles, full-width and content flags, area ids and names, and an
 * accessible text mode, each nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridConfigDto(
    @JsonName(name = "styles") val styles: StylesDto?,
    @JsonName(name = "fullWidth") val fullWidth: Boolean?,
    @JsonName(name = "isContent") val isContent: Boolean?,
    @JsonName(name = "areas") val areas: List<GridConfigAreaDto>?,
    @JsonName(name = "accessibleTextMode") val accessibleTextMode: String?
)
