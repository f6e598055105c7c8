/*
 * Pairs each rugby event constant with a text type that callers can read only through getType.
 */
package app.rugby

enum class RugbyEventCode(private val type: String) {
    PLAYER_OFF("PlayerOff"),
    PLAYER_RETIRED("PlayerRetired"),
    PLAYER_ON("PlayerOn"),
    GOAL("Goal"),
    CARD("Card"),
    OWNGOAL("OwnGoal"),
    PENALTY("Penalty"),
    TRIES("Tries"),
    CONV("Conv"),
    PENS("Pens"),
    DROP("Drop"),
    PTRY("Ptry");

    fun getType(): String {
        return this.type
    }

}
