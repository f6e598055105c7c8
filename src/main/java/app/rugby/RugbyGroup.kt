/*
 * Group value: only position lacks a default, so callers always pass it, possibly null.
 */
package app.rugby

data class RugbyGroup(
    val id: String = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    val name: String = "Group A",
    val letter: String = "A",
    val position: Int?,
)
