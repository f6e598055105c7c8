package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * playColor is tagged "play_color" in snake case, unlike every other tag here. Renaming the
 * property does not change that tag.
 */
data class GalleryDto(
	@k_2(name = "backgroundColor")
	val backgroundColor: String?,

	@k_2(name = "categoryColor")
	val categoryColor: String?,

	@k_2(name = "dateColor")
	val dateColor: String?,

	@k_2(name = "pillBackgroundColor")
	val pillBackgroundColor: String?,

	@k_2(name = "pillColor")
	val pillColor: String?,

	@k_2(name = "playBackgroundColor")
	val playBackgroundColor: String?,

	@k_2(name = "play_color")
	val playColor: String?,

	@k_2(name = "titleColor")
	val titleColor: String?
)
