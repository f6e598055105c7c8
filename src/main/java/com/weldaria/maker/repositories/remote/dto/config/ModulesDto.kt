package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Each module may be null; the list property is read from the key listTabs.
 */
data class ModulesDto(
    @k_2(name = "form") val form: FormDto?,
    @k_2(name = "hero") val hero: HeroDto?,
    @k_2(name = "listTabs") val list: ListDto?,
    @k_2(name = "moduleHeader") val moduleHeader: ModuleHeaderDto?,
    @k_2(name = "slider") val slider: SliderDto?,
    @k_2(name = "footballStandingsFull") val footballStandingsFull: FootballStandingsFullDto?,
)
