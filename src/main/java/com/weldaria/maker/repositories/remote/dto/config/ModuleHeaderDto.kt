package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Header colours stay raw nullable strings and are not parsed or defaulted here.
 */
data class ModuleHeaderDto(
    @k_2(name = "buttonBackgroundColor") val buttonBackgroundColor: String?,
    @k_2(name = "buttonColor") val buttonColor: String?,
    @k_2(name = "titleColor") val titleColor: String?,
)
