/*
 * Holds the navigation bar styling as raw strings. Icon, text and background colours come with an
 * Active variant, and Moshi leaves any key missing from the JSON as null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class NavBarDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "navBackgroundColorActive") val navBackgroundColorActive: String?,
    @Json(name = "navIconColor") val navIconColor: String?,
    @Json(name = "navIconColorActive") val navIconColorActive: String?,
    @Json(name = "navTextColor") val navTextColor: String?,
    @Json(name = "navTextColorActive") val navTextColorActive: String?,
    @Json(name = "navBgLogo") val navBgLogo: String?
)
