package com.weldaria.maker.repositories.remote.dto.master

import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.quavilor.MelmeTixDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelAvetDto
import tq.k_2

/**
 * Every property is nullable and has no default, so each one must be passed explicitly, and
 * readers must handle null for any of them. languages and draftLanguages share LanguageDto, and a
 * null list is distinct from an empty one.
 */
data class ProductsDto(
    @param:k_2(name = "id") val id: String?,
    @param:k_2(name = "name") val name: String?,
    @param:k_2(name = "subscription") val subscription: String?,
    @param:k_2(name = "gtm") val gtm: String?,
    @param:k_2(name = "gam360") val gam360: String?,
    @param:k_2(name = "dspWebId") val dspWebId: String?,
    @param:k_2(name = "datalayerId") val datalayerId: String?,
    @param:k_2(name = "recaptcha") val recaptcha: String?,
    @param:k_2(name = "avet") val avet: RalriVelAvetDto?,
    @param:k_2(name = "languages") val languages: List<LanguageDto>?,
    @param:k_2(name = "draftLanguages") val draftLanguages: List<LanguageDto>?,
    @param:k_2(name = "gamePlays") val gamePlays: GamePlaysDto?,
    @param:k_2(name = "melmetix") val melmetix: MelmeTixDto?,
    @param:k_2(name = "login") val login: LoginDto?,
    @param:k_2(name = "footballClientType") val footballClientType: String?
)
