package com.weldaria.maker.repositories.remote.dto.page

import tq.k_2

/**
 * The Kotlin property extraMetadata maps to the key "extra".
 */
data class MetadataDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "target") val target: String?,
    @k_2(name = "source") val source: String?,
    @k_2(name = "targetEntity") val targetEntity: String?,
    @k_2(name = "targetEntityId") val targetEntityId: String?,
    @k_2(name = "extra") val extraMetadata: ExtraMetadataDto?
)
