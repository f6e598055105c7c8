/*
 * One grid area as decoded JSON, holding a nullable list of modules.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridAreaDto(
    @JsonName(name = "modules") val modules: List<ModuleDto>?
)
