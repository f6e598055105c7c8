/*
 * A squad of Player2 entries, where total is its own field and is not derived from the size of
 * data.
 */
package app.rugby

import app.rugby.position.Player2

data class RugbySquad(
	val total: Int = 2,
	val data: List<Player2>
)
