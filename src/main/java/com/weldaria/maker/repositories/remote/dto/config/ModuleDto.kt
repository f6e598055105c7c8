package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Each module may be null, so either section can be missing on its own.
 */
data class ModuleDto(
    @k_2(name = "footballStandingsFull") val footballStandingsFull: FootballStandingsFullDto?,
    @k_2(name = "form") val form: FormModuleDto?,
)
