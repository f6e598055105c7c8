/*
 * Lists event type codes; getIconSummaryByType matches their strings against event types.
 */
package events2

enum class EventTypeCode(val type:String){
    PLAYER_OFF("PlayerOff"),
    PLAYER_RETIRED("PlayerRetired"),
    PLAYER_ON("PlayerOn"),
    GOAL("Goal"),
    CARD("Card"),
    OWNGOAL("OwnGoal"),
    PENALTY("Penalty")
}
