/*
 * Holds one product's configuration as Moshi reads it from JSON. The product's identity,
 * subscription and several tracking and recaptcha identifiers are plain strings, while the avet,
 * language lists, game plays, melmetix and login sections are nested DTOs.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.quavilor.MelmeTixDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelAvetDto
import com.squareup.moshi.Json

data class ProductsDto(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "subscription") val subscription: String?,
    @param:Json(name = "gtm") val gtm: String?,
    @param:Json(name = "gam360") val gam360: String?,
    @param:Json(name = "dspWebId") val dspWebId: String?,
    @param:Json(name = "datalayerId") val datalayerId: String?,
    @param:Json(name = "recaptcha") val recaptcha: String?,
    @param:Json(name = "avet") val avet: RalriVelAvetDto?,
    @param:Json(name = "languages") val languages: List<LanguageDto>?,
    @param:Json(name = "draftLanguages") val draftLanguages: List<LanguageDto>?,
    @param:Json(name = "gamePlays") val gamePlays: GamePlaysDto?,
    @param:Json(name = "melmetix") val melmetix: MelmeTixDto?,
    @param:Json(name = "login") val login: LoginDto?,
    @param:Json(name = "footballClientType") val footballClientType: String?
)
