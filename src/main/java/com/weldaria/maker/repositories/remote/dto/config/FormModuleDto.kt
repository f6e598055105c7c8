package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Holds the same nullable backgroundColor and titleColor pair as FormDto, without the input
 * fields.
 */
data class FormModuleDto(
	@k_2(name = "backgroundColor")
	val backgroundColor: String?,

	@k_2(name = "titleColor")
	val titleColor: String?
)
