/*
 * Groups sponsors under an optional category; both fields may be null.
 */
package app.football.model

data class SponsorsRow(
    val category: Category?,
    val sponsors: List<Sponsor>?
)
