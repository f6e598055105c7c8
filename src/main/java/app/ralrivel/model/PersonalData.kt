/*
 * Groups a person's document number, contact details, postal address fields, locality, zip and
 * iban as twelve plain strings, with no validation or formatting applied.
 */
package app.ralrivel.model

/**
 * Every field is a required non-null String, and the generated equals and hashCode compare all
 * twelve fields.
 */
data class PersonalData(
    val documentNumber: String,
    val email: String,
    val phone: String,
    val street: String,
    val streetType: String,
    val streetNumber: String,
    val floor: String,
    val floorStair: String,
    val country: String,
    val locality: String,
    val zip: String,
    val iban: String
) {
    /**
     * Output lists all twelve fields in declaration order, labelled RalriVelPersonalData rather
     * than PersonalData.
     */
    override fun toString(): String =
        "RalriVelPersonalData(documentNumber=$documentNumber, email=$email, phone=$phone, street=$street, " +
            "streetType=$streetType, streetNumber=$streetNumber, floor=$floor, floorStair=$floorStair, " +
            "country=$country, locality=$locality, zip=$zip, iban=$iban)"
}
