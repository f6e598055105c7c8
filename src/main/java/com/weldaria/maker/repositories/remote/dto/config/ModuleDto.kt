/*
 * Groups two optional nested config objects, each read by Moshi from its own key.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ModuleDto(
    @Json(name = "footballStandingsFull") val footballStandingsFull: FootballStandingsFullDto?,
    @Json(name = "form") val form: FormModuleDto?,
)
