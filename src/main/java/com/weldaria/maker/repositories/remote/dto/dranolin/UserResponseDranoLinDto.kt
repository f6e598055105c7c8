package com.weldaria.maker.repositories.remote.dto.dranolin

import tq.k_2

/**
 * Every property is nullable with no default, so each one may be null and callers must handle
 * that. RegisteredOnUtc, LastModifiedUtc and DateOfBirth stay raw strings and are parsed nowhere
 * here. The Boolean flags are nullable too, so null stays distinct from false. Equality, hashCode
 * and copy cover all thirty-two fields.
 */
data class UserResponseDranoLinDto(
    @k_2(name = "Id")
    val id: String?,
    @k_2(name = "Username")
    val userName: String?,
    @k_2(name = "Forename")
    val foreName: String?,
    @k_2(name = "MiddleNames")
    val middleNames: String?,
    @k_2(name = "Surname")
    val surName: String?,
    @k_2(name = "FormalName")
    val formalName: String?,
    @k_2(name = "ClubShortName")
    val clubShortName: String?,
    @k_2(name = "Email")
    val email: String?,
    @k_2(name = "EmailConfirmed")
    val emailConfirmed: Boolean?,
    @k_2(name = "HasPassword")
    val hasPassword: Boolean?,
    @k_2(name = "AddressCity")
    val addressCity: String?,
    @k_2(name = "AddressCountry")
    val addressCountry: String?,
    @k_2(name = "AddressLineOne")
    val addressLineOne: String?,
    @k_2(name = "AddressLineTwo")
    val addressLineTwo: String?,
    @k_2(name = "AddressLineThree")
    val addressLineThree: String?,
    @k_2(name = "AddressPostcode")
    val addressPostCode: String?,
    @k_2(name = "AddressTown")
    val addressTown: String?,
    @k_2(name = "AgeRange")
    val ageRange: String?,
    @k_2(name = "Gender")
    val gender: String?,
    @k_2(name = "LandLine")
    val landLine: String?,
    @k_2(name = "Mobile")
    val mobile: String?,
    @k_2(name = "RegisteredOnUtc")
    val registeredOnUtc: String?,
    @k_2(name = "LastModifiedUtc")
    val lastModifiedUtc: String?,
    @k_2(name = "OptInAffiliatesComms")
    val optInAffiliatesComms: Boolean?,
    @k_2(name = "OptInClubComms")
    val optInClubComms: Boolean?,
    @k_2(name = "Title")
    val title: String?,
    @k_2(name = "Initials")
    val initials: String?,
    @k_2(name = "DateOfBirth")
    val dateOfBirth: String?,
    @k_2(name = "Organisation")
    val organisation: String?,
    @k_2(name = "LanguageCode")
    val languageCode: String?,
    @k_2(name = "Dni")
    val dni: String?,
    @k_2(name = "VatId")
    val vatId: String?,
    @k_2(name = "Enabled")
    val enabled: Boolean?
)
