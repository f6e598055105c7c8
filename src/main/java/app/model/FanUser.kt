/*
 * Immutable user profile record made of string fields, one boolean, a list and one nullable
 * prospectId.
 */
package app.model

data class FanUser(
    val uuid: String,
    val email: String,
    val gender: String,
    val name: String,
    val surname: String,
    val lastname: String,
    val birthdate: String,
    val phone: String,
    val address: String,
    val zip: String,
    val city: String,
    val province: String,
    val provinceCode: String,
    val country: String,
    val registrationDate: String,
    val avatar: String,
    val noSendDataToThirds: Boolean,
    val extendedProperties: List<String>,
    val userType: String,
    val prospectId: String?,
    val language: String
) {
    /**
     * Returns a new FanUser with only these three fields replaced and the receiver unchanged; copy
     * is shallow, so extendedProperties is shared with the original.
     */
    fun copyWithNameSurnameCountry(name: String, surname: String, country: String): FanUser {
        return copy(name = name, surname = surname, country = country)
    }
}
