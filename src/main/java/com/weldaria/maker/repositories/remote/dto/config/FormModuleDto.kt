/*
 * Carries a form module's background and title colors from JSON; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class FormModuleDto(
	@Json(name = "backgroundColor")
	val backgroundColor: String?,

	@Json(name = "titleColor")
	val titleColor: String?
)
