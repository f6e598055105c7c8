/*
 * Nests app, cards, layouts and modules theme overrides, each null when missing from the JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppThemeOverridesDto(
    @Json(name = "app") val app: AppDto?,
    @Json(name = "cards") val cards: CardsDto?,
    @Json(name = "layouts") val layouts: LayoutsDto?,
    @Json(name = "modules") val modules: ModulesDto?
)
