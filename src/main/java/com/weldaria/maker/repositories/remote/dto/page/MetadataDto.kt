/*
 * Moshi-mapped metadata entry that links a source to a target entity by id, with every field
 * nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

/**
 * The JSON key extra is read into extraMetadata, so renaming the property keeps the mapping.
 */
data class MetadataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "targetEntity") val targetEntity: String?,
    @Json(name = "targetEntityId") val targetEntityId: String?,
    @Json(name = "extra") val extraMetadata: ExtraMetadataDto?
)
