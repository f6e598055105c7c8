/*
 * Immutable country record whose toString prints under the CountryDP label.
 */
package app.ralrivel.model

data class Country(
    val id: String,
    val isoCode: String,
    val name: String
) {
    override fun toString(): String = "CountryDP(id=$id, isoCode=$isoCode, name=$name)"
}
