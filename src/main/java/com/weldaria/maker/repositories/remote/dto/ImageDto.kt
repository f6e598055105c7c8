/*
 * Moshi-mapped image record with id, alt text, URL and a thumbnails object. A companion factory
 * builds a filled-in placeholder whose URL can be overridden.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class ImageDto(
  @Json(name = "id") val id: String?,
  @Json(name = "identifierProcessed") val identifierProcessed: String?,
  @Json(name = "alt") val alt: String?,
  @Json(name = "url") val url: String?,
  @Json(name = "thumbnails") val thumbnails: ThumbnailsDto?,
) {
  companion object {
    /**
     * The nested thumbnails come from ThumbnailsDto.getMock, so the two placeholders stay
     * consistent.
     */
    fun getMock(
      url: String = "https://upload.wikimedia.org/wikipedia/commons/5/54/LaLiga_EA_Sports_2023_Vertical_Logo.svg"
    ) = ImageDto(
      id = "id",
      identifierProcessed = "identifierProcessed",
      alt = "alt",
      url = url,
      thumbnails = ThumbnailsDto.getMock(),
    )
  }
}
