/*
 * Pairs a total count with a list of ad entries.
 */
package app.ads

data class AdDataTotal(
    val total: Int,
    val data: List<AdData>
)
