/*
 * Moshi-mapped tag with nullable id and name fields.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class TagDto(
  @Json(name = "id") val id: String?,
  @Json(name = "name") val name: String?,
)
