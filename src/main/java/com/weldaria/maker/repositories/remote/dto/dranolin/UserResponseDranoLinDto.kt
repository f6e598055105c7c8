/*
 * Holds a user record as decoded by Moshi from a JSON response whose keys are capitalised, each
 * @Json annotation binding one key to a camelCase property. The code only carries data: it has no
 * logic and no shared state, and the values are not checked or converted.
 */
package com.weldaria.maker.repositories.remote.dto.dranolin

import com.squareup.moshi.Json

/**
 * Every property is nullable and has no default, so Moshi's Kotlin adapters give null for an
 * absent key as well as for an explicit JSON null. The nullable Booleans can therefore tell "not
 * sent" apart from false. The timestamps and date of birth stay unparsed strings.
 */
data class UserResponseDranoLinDto(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "Username")
    val userName: String?,
    @Json(name = "Forename")
    val foreName: String?,
    @Json(name = "MiddleNames")
    val middleNames: String?,
    @Json(name = "Surname")
    val surName: String?,
    @Json(name = "FormalName")
    val formalName: String?,
    @Json(name = "ClubShortName")
    val clubShortName: String?,
    @Json(name = "Email")
    val email: String?,
    @Json(name = "EmailConfirmed")
    val emailConfirmed: Boolean?,
    @Json(name = "HasPassword")
    val hasPassword: Boolean?,
    @Json(name = "AddressCity")
    val addressCity: String?,
    @Json(name = "AddressCountry")
    val addressCountry: String?,
    @Json(name = "AddressLineOne")
    val addressLineOne: String?,
    @Json(name = "AddressLineTwo")
    val addressLineTwo: String?,
    @Json(name = "AddressLineThree")
    val addressLineThree: String?,
    @Json(name = "AddressPostcode")
    val addressPostCode: String?,
    @Json(name = "AddressTown")
    val addressTown: String?,
    @Json(name = "AgeRange")
    val ageRange: String?,
    @Json(name = "Gender")
    val gender: String?,
    @Json(name = "LandLine")
    val landLine: String?,
    @Json(name = "Mobile")
    val mobile: String?,
    @Json(name = "RegisteredOnUtc")
    val registeredOnUtc: String?,
    @Json(name = "LastModifiedUtc")
    val lastModifiedUtc: String?,
    @Json(name = "OptInAffiliatesComms")
    val optInAffiliatesComms: Boolean?,
    @Json(name = "OptInClubComms")
    val optInClubComms: Boolean?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "Initials")
    val initials: String?,
    @Json(name = "DateOfBirth")
    val dateOfBirth: String?,
    @Json(name = "Organisation")
    val organisation: String?,
    @Json(name = "LanguageCode")
    val languageCode: String?,
    @Json(name = "Dni")
    val dni: String?,
    @Json(name = "VatId")
    val vatId: String?,
    @Json(name = "Enabled")
    val enabled: Boolean?
)
