/*
 * Holds a form screen's color settings as read from JSON by Moshi. Each setting is a nullable
 * string, so a missing key leaves its field null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Each Kotlin property name matches its JSON key exactly.
 */
data class FormDto(
	@Json(name = "descriptionColor")
	val descriptionColor: String?,

	@Json(name = "inputBackgroundColor")
	val inputBackgroundColor: String?,

	@Json(name = "inputBorderColor")
	val inputBorderColor: String?,

	@Json(name = "inputIconColor")
	val inputIconColor: String?,

	@Json(name = "inputLabelColor")
	val inputLabelColor: String?,

	@Json(name = "inputPlaceholderColor")
	val inputPlaceholderColor: String?,

	@Json(name = "submitBackgroundColor")
	val submitBackgroundColor: String?,

	@Json(name = "submitColor")
	val submitColor: String?,

	@Json(name = "inputAttachFileButtonTextColor")
	val inputAttachFileButtonTextColor: String?,

	@Json(name = "backgroundColor")
	val backgroundColor: String?,

	@Json(name = "titleColor")
	val titleColor: String?
)
