/*
 * The period of a match, with an id, names and a free-text type.
 */
package app.rugby

data class RugbyPeriod(
	val id: String,
	val name: String,
	val shortName: String,
	val type: String
)
