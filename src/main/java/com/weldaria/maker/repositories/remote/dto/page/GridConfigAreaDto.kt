/*
 * An area entry within grid config, with nullable id and name strings.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridConfigAreaDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "name") val name: String?
)
