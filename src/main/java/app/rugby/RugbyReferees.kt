/*
 * Pairs a referee with a role, and either of the two may be null.
 */
package app.rugby

data class RugbyReferees(
	val referee: RugbyRefereeItem?,
	val role: RugbyRole?
)
