/*
 * Moshi-mapped pair of thumbnail strings for two sizes, with a companion factory that returns
 * fixed placeholder values.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class ThumbnailsDto(
  @Json(name = "xlarge") val xlarge: String?,
  @Json(name = "xsmall") val xsmall: String?,
) {
  companion object {
    fun getMock() = ThumbnailsDto(
      xlarge = "xlarge",
      xsmall = "xsmall",
    )
  }
}
