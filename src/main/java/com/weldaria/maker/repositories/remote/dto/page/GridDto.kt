/*
 * Decodes one grid with its id, type and config, plus modules held both per area and directly on
 * the grid.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "config") val config: GridConfigDto?,
    @JsonName(name = "areas") val areas: List<GridAreaDto>?,
    @JsonName(name = "modules") val modules: List<ModuleDto>?
)
