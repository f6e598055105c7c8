/*
 * Lists event qualification codes, each paired with the string compared against event data.
 */
package events2

enum class EventQualification(val type:String){
    INJURY("Injury"),
    PENALTY("Penalty"),
    RED_CARD("RedCard"),
    SAVED("Saved"),
    OTHER_REASON("OtherReason"),
    SCORED("Scored"),
    YELLOW_CARD("YellowCard"),
    OWN_GOAL("OwnGoal"),
    SECOND_YELLOW("SecondYellow"),
    MISSED("Missed"),
    TACTICAL("Tactical"),
}
