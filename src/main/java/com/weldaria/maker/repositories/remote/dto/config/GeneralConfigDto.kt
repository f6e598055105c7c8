package com.weldaria.maker.repositories.remote.dto.config

import com.weldaria.maker.repositories.remote.dto.ImageDto
import tq.k_2

/**
 * Some property names differ from their tags. navBarType is tagged "navbarType" and legalPages is
 * tagged "legalPageUrl".
 */
data class GeneralConfigDto(
	@k_2(name = "theme")
	val theme: String?,

	@k_2(name = "imageShield")
	val imageShield: ImageDto?,

	@k_2(name = "navbarType")
	val navBarType: String?,

	@k_2(name = "navbarSubtype")
	val navBarSubtype: String?,

	@k_2(name = "legalPageUrl")
	val legalPages: String?
)
