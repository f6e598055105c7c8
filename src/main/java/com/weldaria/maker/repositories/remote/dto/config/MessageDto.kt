package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * One text per language; any of them may be null, so readers need a fallback.
 */
data class MessageDto(
    @k_2(name = "es") val messageEs: String?,
    @k_2(name = "en") val messageEn: String?,
    @k_2(name = "fr") val messageFr: String?,
    @k_2(name = "it") val messageIt: String?,
    @k_2(name = "de") val messageDe: String?,
    @k_2(name = "ca") val messageCa: String?,
)
