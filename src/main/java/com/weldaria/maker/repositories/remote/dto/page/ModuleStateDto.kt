/*
 * Moshi-mapped holder for a module's state, carrying only an optional "empty" object.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class ModuleStateDto(
    @Json(name = "empty") val empty: ModuleEmptyStateDto?
)
