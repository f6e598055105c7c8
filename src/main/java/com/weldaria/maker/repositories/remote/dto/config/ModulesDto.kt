/*
 * Moshi maps the config's module sections into nullable fields, and any section missing from the
 * JSON becomes null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ModulesDto(
    @Json(name = "form") val form: FormDto?,
    @Json(name = "hero") val hero: HeroDto?,
    @Json(name = "listTabs") val list: ListDto?,
    @Json(name = "moduleHeader") val moduleHeader: ModuleHeaderDto?,
    @Json(name = "slider") val slider: SliderDto?,
    @Json(name = "footballStandingsFull") val footballStandingsFull: FootballStandingsFullDto?,
)
