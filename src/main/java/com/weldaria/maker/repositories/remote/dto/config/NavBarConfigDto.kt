package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Children holds nested entries of this same type, and any level may be null.
 */
data class NavBarConfigDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "icon") val icon: String?,
    @k_2(name = "element") val element: ElementDto?,
    @k_2(name = "children") val children: List<NavBarConfigDto>?
)
