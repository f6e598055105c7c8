/*
 * The role of a referee, where type defaults to "Referee" when it is omitted.
 */
package app.rugby

data class RugbyRole(
	val id: String = "id",
	val name: String = "name",
	val type: String = "Referee"
)
