/*
 * Pairs a total with Country entries; total is not checked against the data list's size.
 */
package app.ralrivel.model

data class CountryList(
    val total: Int,
    val data: List<Country>
) {
    override fun toString(): String = "CountriesDP(total=$total, data=$data)"
}
