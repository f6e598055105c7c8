/*
 * Describes one navigation entry as a tree, where children nests entries of the same type to any
 * depth or is null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class NavBarConfigDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "element") val element: ElementDto?,
    @Json(name = "children") val children: List<NavBarConfigDto>?
)
