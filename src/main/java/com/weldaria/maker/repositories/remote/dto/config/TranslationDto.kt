package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

data class TranslationDto(
    @k_2(name = "message") val message: String,
)
