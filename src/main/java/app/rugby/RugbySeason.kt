/*
 * A season's id and display name, both with defaults, so no arguments are needed.
 */
package app.rugby

data class RugbySeason(
	val id: String = "75e576d0-d0f3-4926-9e8c-2b1dfbd7a672",
	val name: String = "Seizoen 2024/2025"
)
