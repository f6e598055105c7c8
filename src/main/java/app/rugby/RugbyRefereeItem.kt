/*
 * One referee's identity, where every field has a default, so no arguments are needed.
 */
package app.rugby

data class RugbyRefereeItem(
	val id: String = "1",
	val name: String = "name",
	val nickname: String = "nickname"
)
