/*
 * Pairs one sponsor category name with its list of string entries.
 */
package app.config

data class SponsorsConfigCollection(
    val category: String,
    val collection: List<String>,
)
