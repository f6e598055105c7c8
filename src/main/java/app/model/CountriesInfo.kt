/*
 * Wraps a list of Country entries, each with id, name and prefix.
 */
package app.model

data class CountriesInfo(
    val countries: List<Country>
)
