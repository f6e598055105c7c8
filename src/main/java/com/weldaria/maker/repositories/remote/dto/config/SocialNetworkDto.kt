package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Not a data class: equality compares identity, not field values.
 */
class SocialNetworkDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "inHeader") val inHeader: Boolean?,
    @k_2(name = "inFooter") val iNFooter: Boolean?,
    @k_2(name = "type") val type: String?,
)
