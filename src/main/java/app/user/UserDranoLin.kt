/*
 * Holds one user's account profile as a data class of read-only fields: name parts, contact and
 * address details, consent flags and account status.
 */
package app.user

/**
 * All fields are non-null, and dates such as registeredOnUtc and dateOfBirth are kept as unparsed
 * strings.
 */
data class UserDranoLin(
    val id: String,
    val userName: String,
    val foreName: String,
    val middleNames: String,
    val surName: String,
    val formalName: String,
    val clubShortName: String,
    val email: String,
    val emailConfirmed: Boolean,
    val hasPassword: Boolean,
    val addressCity: String,
    val addressCountry: String,
    val addressLineOne: String,
    val addressLineTwo: String,
    val addressLineThree: String,
    val addressPostCode: String,
    val addressTown: String,
    val ageRange: String,
    val gender: String,
    val landLine: String,
    val mobile: String,
    val registeredOnUtc: String,
    val lastModifiedUtc: String,
    val optInAffiliatesComms: Boolean,
    val optInClubComms: Boolean,
    val title: String,
    val initials: String,
    val dateOfBirth: String,
    val organisation: String,
    val languageCode: String,
    val dni: String,
    val vatId: String,
    val enabled: Boolean
)
