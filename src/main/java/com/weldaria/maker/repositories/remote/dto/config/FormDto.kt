package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Every colour is a nullable String, so each consumer must supply its own fallback when a value is
 * null. No colour format is checked here.
 */
data class FormDto(
	@k_2(name = "descriptionColor")
	val descriptionColor: String?,

	@k_2(name = "inputBackgroundColor")
	val inputBackgroundColor: String?,

	@k_2(name = "inputBorderColor")
	val inputBorderColor: String?,

	@k_2(name = "inputIconColor")
	val inputIconColor: String?,

	@k_2(name = "inputLabelColor")
	val inputLabelColor: String?,

	@k_2(name = "inputPlaceholderColor")
	val inputPlaceholderColor: String?,

	@k_2(name = "submitBackgroundColor")
	val submitBackgroundColor: String?,

	@k_2(name = "submitColor")
	val submitColor: String?,

	@k_2(name = "inputAttachFileButtonTextColor")
	val inputAttachFileButtonTextColor: String?,

	@k_2(name = "backgroundColor")
	val backgroundColor: String?,

	@k_2(name = "titleColor")
	val titleColor: String?
)
