/*
 * Maps the gallery's color settings from JSON through Moshi, one nullable string per key.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Keys are camelCase except play_color, which is snake_case in JSON but still fills playColor.
 */
data class GalleryDto(
	@Json(name = "backgroundColor")
	val backgroundColor: String?,

	@Json(name = "categoryColor")
	val categoryColor: String?,

	@Json(name = "dateColor")
	val dateColor: String?,

	@Json(name = "pillBackgroundColor")
	val pillBackgroundColor: String?,

	@Json(name = "pillColor")
	val pillColor: String?,

	@Json(name = "playBackgroundColor")
	val playBackgroundColor: String?,

	@Json(name = "play_color")
	val playColor: String?,

	@Json(name = "titleColor")
	val titleColor: String?
)
