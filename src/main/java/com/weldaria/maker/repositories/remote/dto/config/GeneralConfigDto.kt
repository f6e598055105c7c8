/*
 * Reads general settings from JSON: theme, a nested image, navbar type and subtype, and a legal
 * page value.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * legalPages is read from the single-string key legalPageUrl.
 */
data class GeneralConfigDto(
	@Json(name = "theme")
	val theme: String?,

	@Json(name = "imageShield")
	val imageShield: ImageDto?,

	@Json(name = "navbarType")
	val navBarType: String?,

	@Json(name = "navbarSubtype")
	val navBarSubtype: String?,

	@Json(name = "legalPageUrl")
	val legalPages: String?
)
