package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Colours and the logo stay unparsed nullable strings; the Active fields hold the values for the
 * active state.
 */
data class NavBarDto(
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "navBackgroundColorActive") val navBackgroundColorActive: String?,
    @k_2(name = "navIconColor") val navIconColor: String?,
    @k_2(name = "navIconColorActive") val navIconColorActive: String?,
    @k_2(name = "navTextColor") val navTextColor: String?,
    @k_2(name = "navTextColorActive") val navTextColorActive: String?,
    @k_2(name = "navBgLogo") val navBgLogo: String?
)
