/*
 * Links a game id to its broadcasters; the list itself may be null.
 */
package broadcasters

data class BroadcastersMatch(
    val gameId: String,
    val broadcasters: List<Broadcaster>?
)
